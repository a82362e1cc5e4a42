package de.dravirix.app.services;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Values the app keeps between its runs, in its "SharedPreferencesService" preferences. */
@Singleton
public class SharedPreferencesService {

    private static final String KEY_PUSH_ACTIVATE_DATE = "pushActivateDate";

    private final Context context;

    @Inject
    public SharedPreferencesService(Context context) {
        this.context = context;
    }

    /** When the user was last asked to turn on push (milliseconds since the epoch), 0 if never. */
    public Observable<Long> getPushActivateDate() {
        // This is read on subscription, not on the call. A missing key gives 0, the "never" value.
        return Observable.fromCallable(() -> preferences().getLong(KEY_PUSH_ACTIVATE_DATE, 0));
    }

    /** Stores when the user was asked to turn on push; emits whether it was stored. */
    public Observable<Boolean> putPushActivateDate(long time) {
        // commit() writes synchronously, so this blocks the subscribing thread. The emitted
        // Boolean is commit's result.
        return Observable.fromCallable(() -> preferences().edit().putLong(KEY_PUSH_ACTIVATE_DATE, time).commit());
    }

    private SharedPreferences preferences() {
        // Every call names the same file, so reads see earlier writes.
        return context.getSharedPreferences("SharedPreferencesService", Context.MODE_PRIVATE);
    }
}
