package de.dravirix.app.services;

import android.webkit.CookieManager;

import com.dravirix.moa.core.api.config.models.RemoteConfig;
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The cookies the app's web views and requests share. Injected into DaggerKoinBridgeImpl and the
 * web views' client.
 */
@Singleton
public class CookieService {

    private static final String TAG = CookieService.class.getSimpleName();

    private final OkHttpClient client;

    @Inject
    public CookieService(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Asks the web shop (the remote config's webshopHostSSL) for its session anew and hands the
     * cookies it sets to the web views' cookie store. Completes when done; a shop that cannot be
     * reached leaves the cookies as they were, so it completes then too.
     */
    public Completable forceWebShopCookieRefresh() {
        // Any error is logged and turned into completion. There is no observeOn, so it completes
        // on an io thread.
        return Completable.fromAction(() -> {
                    // Uses only the cached remote config. With none yet there is no refresh, and
                    // the Completable completes.
                    RemoteConfig remoteConfig = BuildersKt.runBlocking(Dispatchers.getIO(),
                            (scope, continuation) -> CoreSDKDataFactory.INSTANCE.remoteConfigRepository().getRemoteConfig(continuation));
                    if (remoteConfig == null) {
                        return;
                    }
                    String shopUrl = remoteConfig.getWebshopHostSSL();
                    try (Response response = client.newCall(new Request.Builder().url(shopUrl).build()).execute()) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        // One setCookie call per Set-Cookie header, since CookieManager takes one
                        // cookie per call.
                        for (String cookie : response.headers("Set-Cookie")) {
                            cookieManager.setCookie(shopUrl, cookie);
                        }
                        // flush writes the cookies to storage now rather than at CookieManager's
                        // own time.
                        cookieManager.flush();
                    }
                })
                .doOnError(e -> Log.w(TAG, "web shop cookie refresh: " + e.getMessage()))
                .onErrorComplete()
                .subscribeOn(Schedulers.io());
    }
}
