package de.dravirix.app.services.oauth;

import android.app.Activity;
import android.content.Context;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's login through the product's identity server (OAuth). The sign-in itself runs on that
 * server, which is not rebuilt here; it leaves the user's access token in the "OAuthService"
 * preferences, and a user is logged in while one is kept there.
 */
@Singleton
public class OAuthService {

    static final String PREFERENCES = "OAuthService";
    static final String KEY_ACCESS_TOKEN = "accessToken";

    private final Context context;

    @Inject
    public OAuthService(Context context) {
        this.context = context;
    }

    /**
     * This is checked on subscription. Any stored token, even an empty string, counts as logged
     * in.
     */
    public Single<Boolean> isLoggedIn() {
        return Single.fromCallable(() -> context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_ACCESS_TOKEN, null) != null);
    }

    /**
     * Ends the login. The identity server's end of the session is not rebuilt: the stand-in forgets
     * the access token and emits "ok".
     */
    public Flowable<String> doLogout(Activity activity, String message) {
        return Flowable.fromCallable(() -> {
            // apply() drops the token from memory at once, so a later isLoggedIn emits false.
            // activity and message are not read.
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_ACCESS_TOKEN).apply();
            return "ok";
        });
    }
}
