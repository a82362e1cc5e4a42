package de.dravirix.app.offlineticket.j256;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** Opens the offline ticket database at its path, making its tables on first use. */
public class OfflineTicketDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    /**
     * Every table class must be listed here, or it is neither created nor dropped.
     */
    private static final Class<?>[] TABLES = {OrderDetail.class, OrderDetailSeat.class, OfflineContent.class,
            OfflineContentEventImage.class, OfflineContentFanticketImage.class, UpdateTimestamp.class};

    public OfflineTicketDatabaseHelper(Context context, String databasePath) {
        super(context, databasePath, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // IfNotExists lets onCreate run again after dropAllTables, or over tables that
                // remain.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // onCreate cannot throw SQLException, so the failure goes out unchecked.
            throw new IllegalStateException("create the offline ticket tables", e);
        }
    }

    /** A new version starts with empty tables. */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        dropAllTables();
        onCreate(database, connectionSource);
    }

    public void dropAllTables() {
        try {
            for (Class<?> table : TABLES) {
                // True ignores errors, so a missing table does not stop the drop of the rest.
                TableUtils.dropTable(getConnectionSource(), table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("drop the offline ticket tables", e);
        }
    }
}
