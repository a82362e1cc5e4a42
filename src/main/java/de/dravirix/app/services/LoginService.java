package de.dravirix.app.services;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.dravirix.app.services.result.ServiceResult;

import io.reactivex.rxjava3.core.Flowable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the login with user name and password at the product's login server, which is not
 * rebuilt here (as the OAuth sign-in, OAuthService): the server's login leaves the password in the
 * "LoginService" preferences, which nothing in the app writes yet (tests do). The offline tickets
 * of the logged-in user are in the offline ticket database (OfflineTicketDatabaseServiceJ256).
 */
@Singleton
public class LoginService {

    /**
     * These names are package-private, so code in this package reads and writes the same
     * preferences and file.
     */
    static final String PREFERENCES = "LoginService";
    static final String KEY_PASSWORD = "password";
    static final String OFFLINE_TICKET_DATABASE = "offlineticket.db";

    private final Context context;

    @Inject
    public LoginService(Context context) {
        this.context = context;
    }

    /**
     * Posts the user's data (a logout posts its message and no data) to the login server. The
     * stand-in ends the session there at once: CODE_OK while a login is stored, else CODE_ERROR.
     */
    public Flowable<ServiceResult> doPostUserData(String message, String jsonData) {
        // The answer depends only on the stored password. message and jsonData are not read, and
        // the check runs on subscription.
        return Flowable.fromCallable(() -> new ServiceResult(
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).contains(KEY_PASSWORD)
                        ? ServiceResult.CODE_OK : ServiceResult.CODE_ERROR));
    }

    /** Forgets the stored password and deletes the offline tickets (the database is made anew on its next use). */
    public void resetPasswordFromDBandClearOfflineTickets() {
        // apply() removes the password from memory at once and writes the file later.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_PASSWORD).apply();
        // This file sits under getFilesDir(). Deleting it when it does not exist only returns
        // false, so a reset with no tickets needs no check.
        SQLiteDatabase.deleteDatabase(new File(context.getFilesDir(), OFFLINE_TICKET_DATABASE));
    }
}
