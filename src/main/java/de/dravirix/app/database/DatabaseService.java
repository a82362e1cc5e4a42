package de.dravirix.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.database.dao.ApplicationInfoDAO;
import de.dravirix.app.database.pojo.ApplicationInfo;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's local database ("dravirix.db", opened on first use). Its ApplicationInfo table holds
 * one row, made with the table, that keeps what the app knows about its installation.
 */
@Singleton
public class DatabaseService {

    private static final String DATABASE_NAME = "dravirix.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for databases that already exist
     * on the device.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context context;
    private DatabaseHelper databaseHelper;
    private ApplicationInfoDAO applicationInfoDAO;

    @Inject
    public DatabaseService(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first callers share one helper and one DAO. If DAO creation
     * throws, the helper stays set and the DAO is created again on the next call.
     */
    public synchronized ApplicationInfoDAO getApplicationInfoDAO() throws SQLException {
        if (applicationInfoDAO == null) {
            if (databaseHelper == null) {
                databaseHelper = new DatabaseHelper(context);
            }
            applicationInfoDAO = new ApplicationInfoDAO(databaseHelper.getConnectionSource(), ApplicationInfo.class);
        }
        return applicationInfoDAO;
    }

    private static class DatabaseHelper extends OrmLiteSqliteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            try {
                TableUtils.createTable(connectionSource, ApplicationInfo.class);
                // The single row is inserted in the same onCreate that creates the table, so a
                // fresh database always holds it, with an empty token.
                new ApplicationInfoDAO(connectionSource, ApplicationInfo.class).create(new ApplicationInfo());
            } catch (SQLException e) {
                // onCreate cannot declare SQLException, so it is rethrown unchecked and the
                // database open fails.
                throw new IllegalStateException("create the ApplicationInfo table", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }
    }
}
