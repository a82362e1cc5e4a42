/*
 * Opens one SQLite file, offlineticket.db in the app's internal files directory, during
 * construction, then lazily builds and caches DAOs for order details, seats, offline content,
 * event images, fan ticket images and update timestamps over the helper's connection source. If
 * opening fails, the helper and database stay null and each DAO getter returns null. The delete,
 * existence, table-size and image lookup methods obtain their DAOs through those getters and log
 * exceptions caught in their try blocks, returning 0, false, partial text or null. close releases
 * the helper and database but leaves the cached DAOs in their fields.
 */
package de.dravirix.app.offlineticket.j256;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.content.ContextCompat;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseContext;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import java.io.File;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Owns one database helper per instance, so each instance opens its own connection to the same
 * file.
 */
@Deprecated
public class OfflineTicketDatabaseServiceJ256 {

    public static final boolean VERBOSE = true;
    public static final String OFFLINE_TICKET_PREIFX = "offline://";
    /**
     * Each image prefix begins with OFFLINE_TICKET_PREIFX and ends with the underscore that
     * getBytesForImage splits on; the numeric image id follows that underscore.
     */
    public static final String BARCODE_IMAGE_PREFIX = "offline://ContentBarcode_";
    public static final String EVENT_IMAGE_PREFIX = "offline://ContentEventImage_";
    public static final String FAN_IMAGE_PREFIX = "offline://ContentFanticketImage_";
    /**
     * Shared by all instances so that each TAG gets its own suffix: the first instance logs as
     * "OfflineTicketDatabaseServiceJ256_0", the second as "..._1".
     */
    private static AtomicInteger instanceCount = new AtomicInteger(0);
    private String TAG = "OfflineTicketDatabaseServiceJ256_" + instanceCount.getAndIncrement();
    @Inject
    Context appContext;
    @Inject
    DeviceInfo deviceInfo;
    @Inject
    AndroidDeviceUtils deviceUtils;
    private String dbName = "offlineticket.db";
    private String externalPath;
    private SQLiteDatabase db;
    /**
     * Null after a failed initDB, which is the condition every DAO getter checks before building a
     * DAO.
     */
    private OfflineTicketDatabaseHelper databaseHelper;
    /**
     * The DAO fields start null and are filled at most once each by their getters, then reused for
     * the life of this object.
     */
    private OfflineTicketOrderDetailDAO orderDetailDAO = null;
    private OfflineTicketOrderDetailSeatDAO orderDetailSeatDAO = null;
    private OfflineTicketOfflineContentDAO offlineContentDAO = null;
    private OfflineTicketOfflineContentEventImageDAO oContentEventImageDAO = null;
    private OfflineTicketOfflineContentFanticketImageDAO oContentFanticketImageDAO = null;
    private UpdateTimestampDAO updateTimestampDAO = null;

    public OfflineTicketDatabaseServiceJ256() {
        // Injection must run before initDB, which reads appContext; a null context there would be
        // caught and would leave the helper null.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        initDB();
    }

    /**
     * Open/create offlineticket.db in internal Storage.
     *
     */
    private void initDB() {
        try {
            DatabaseContext context = new DatabaseContext(appContext);
            String filesDir = appContext.getFilesDir().getPath();
            // With a files directory of "/files" this gives "/files/offlineticket.db".
            String pathWithName = filesDir + File.separator + dbName;

            ContextCompat.checkSelfPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE");
            boolean createIfMissing = true;
            createOrOpenDb(context, createIfMissing, pathWithName);
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "initDB", e);
            db = null;
            databaseHelper = null;
        }
    }

    /**
     * Open database with ormlite Handler. Create if missing.
     */
    private void createOrOpenDb(DatabaseContext context, boolean createIfMissing, String pathWithName) {
        File dbFile = new File(pathWithName);
        // The helper is built for the full file path, and its writable database is kept in db so
        // that close can release it separately.
        databaseHelper = new OfflineTicketDatabaseHelper(context, pathWithName);
        db = databaseHelper.getWritableDatabase();
    }

    /**
     * OrderDetail Data Access for ORM
     */
    public OfflineTicketOrderDetailDAO getOrderDetailDAO() throws SQLException {
        // When the helper is null the field stays null and null is returned; anything the DAO
        // constructor throws reaches the caller.
        if (orderDetailDAO == null && databaseHelper != null) {
            orderDetailDAO = new OfflineTicketOrderDetailDAO(databaseHelper.getConnectionSource(), OrderDetail.class);
        }
        return orderDetailDAO;
    }

    /**
     * OrderDetail Seat Data Access for ORM
     */
    public OfflineTicketOrderDetailSeatDAO getOrderDetailSeatDAO() throws SQLException {
        // Unlike the other getters, this one logs a construction failure and returns null, and the
        // field stays null so the next call tries again.
        try {
            if (orderDetailSeatDAO == null && databaseHelper != null) {
                orderDetailSeatDAO = new OfflineTicketOrderDetailSeatDAO(databaseHelper.getConnectionSource(), OrderDetailSeat.class);
            }
        } catch (Exception ex) {
            Log.e(TAG, "get instanceOf OfflineTicketOrderDetailSeatDAO", ex);
        }
        return orderDetailSeatDAO;
    }

    /**
     * OfflineContent Image storage DAO for ORM
     */
    public OfflineTicketOfflineContentDAO getOfflineContentDAO() throws SQLException {
        if (offlineContentDAO == null && databaseHelper != null) {
            offlineContentDAO = new OfflineTicketOfflineContentDAO(databaseHelper.getConnectionSource(), OfflineContent.class);
        }
        return offlineContentDAO;
    }

    /**
     * OfflineContent EventImage storage DAO for ORM
     */
    public OfflineTicketOfflineContentEventImageDAO getContentEventImageDAO() throws SQLException {
        if (oContentEventImageDAO == null && databaseHelper != null) {
            oContentEventImageDAO = new OfflineTicketOfflineContentEventImageDAO(databaseHelper.getConnectionSource()
                    , OfflineContentEventImage.class);
        }
        return oContentEventImageDAO;
    }

    /**
     * OfflineContent Fanticket Image storage DAO for ORM
     */
    public OfflineTicketOfflineContentFanticketImageDAO getContentFanticketImageDAO() throws SQLException {
        if (oContentFanticketImageDAO == null && databaseHelper != null) {
            oContentFanticketImageDAO = new OfflineTicketOfflineContentFanticketImageDAO(databaseHelper
                    .getConnectionSource(),
                    OfflineContentFanticketImage.class);
        }
        return oContentFanticketImageDAO;
    }

    /**
     * UpdateTimestamp DataAccess ORM based Table for offlineTicket
     */
    public UpdateTimestampDAO getUpdateTimestampDAO() throws SQLException {
        // Same lazy pattern as the other getters.
        if (updateTimestampDAO == null && databaseHelper != null) {
            updateTimestampDAO = new UpdateTimestampDAO(databaseHelper.getConnectionSource(), UpdateTimestamp.class);
        }
        return updateTimestampDAO;

    }

    /**
     * Löscht alle Tabellen OrderDetail OrderDetailSeats OfflineContent Content_FanticketImages Content_EventImages
     * für übergebene orderId
     *
     * @return Anzahl gelöschter OrderDetail
     */
    public int deleteOrderDetailByOrderId(long orderId) {
        int deleted = 0; // wird mit delete() überschrieben

        try {
            // The DAOs are obtained through their getters. If one is unavailable, the resulting
            // exception is logged and 0 is returned.
            deleted = getOrderDetailDAO().deleteByOrderId(getOrderDetailSeatDAO(), getOfflineContentDAO(),
                    getContentEventImageDAO(), getContentFanticketImageDAO(), orderId);
        } catch (Exception ex) {
            Log.e(TAG, "deleteByOrderId " + orderId, ex);
        }
        return deleted;
    }

    /**
     * Löscht alle Tabellen OrderDetail OrderDetailSeats OfflineContent Content_FanticketImages Content_EventImages
     * für übergebene orderId und eventId
     *
     * @return Anzahl gelöschter OrderDetail
     */
    public int deleteOrderDetailByOrderIdAndEventId(long orderId, long eventId) {
        int deleted = 0; // wird mit delete() überschrieben
        try {
            // Same as deleteOrderDetailByOrderId: the DAOs come from their getters, and on
            // failure 0 is returned after logging.
            deleted = getOrderDetailDAO().deleteByOrderIdAndEventID(getOrderDetailSeatDAO(), getOfflineContentDAO(),
                    getContentEventImageDAO(), getContentFanticketImageDAO(), orderId, eventId);
        } catch (Exception ex) {
            Log.e(TAG, "deleteByOrderId " + orderId, ex);
        }
        return deleted;
    }

    /**
     * Liefert true, wenn zukünftige OrderDetails in der Datenbank sind
     *
     * @return true if count(future OrderDetail) > 0
     *
     */
    public boolean hasOfflineOrder() {
        try {
            // Any exception is logged and reported as false, the same result as having no future
            // orders.
            return getOrderDetailDAO().getFutureOrderDetail().size() > 0;

        } catch (Exception ex) {
            Log.e(TAG, "hasOfflineOrder ", ex);
        }
        return false;
    }

    public void dropAllTables() {
        // Does nothing when the database never opened or is already closed.
        if (databaseHelper != null && databaseHelper.isOpen()) {
            databaseHelper.dropAllTables();
        }
    }

    public String allTableSizeToString() {
        StringBuffer sb = new StringBuffer();
        try {
            // A null DAO here means initDB failed, since the helper is the only other condition
            // the getter checks.
            if (getOrderDetailDAO() == null) {
                Log.e(TAG, "NO OrderDetailDAO");
                return "NO OrderDetailDAO";
            }
            sb.append("TableSizes :");
            // Counts are appended in order and the buffer is returned even after an exception, so
            // output stops at the failing table; if the seat DAO were null the result would be
            // "TableSizes : OrderDetail :3, OrderDetailSeat :" because the label is appended
            // before countOf is reached.
            sb.append(" OrderDetail :").append(getOrderDetailDAO().countOf());
            sb.append(", OrderDetailSeat :").append(getOrderDetailSeatDAO().countOf());
            sb.append(", OfflineContent :").append(getOfflineContentDAO().countOf());
            sb.append(", ContentEventImage :").append(getContentEventImageDAO().countOf());
            sb.append(", ContentFanticket :").append(getContentFanticketImageDAO().countOf());
            sb.append(", UpdateTimestamp :").append(getUpdateTimestampDAO().countOf());

        } catch (Exception ex) {
            Log.e(TAG, "logTableSize", ex);
        }
        return sb.toString();
    }

    /**
     * Loads the stored image bytes for an offline image url (prefix + id).
     */
    public byte[] getBytesForImage(String imageUrl) {
        String imgTypePrefix = imageUrl.substring(0, imageUrl.indexOf('_') + 1);
        // This parse runs before the try block, so a non-numeric id or a null url throws to the
        // caller instead of returning null.
        int offlineImageId = Integer.parseInt(imageUrl.substring(imageUrl.indexOf('_') + 1));
        try {
            // The switch compares strings by equality, so the prefix must match one of the three
            // constants exactly, including case and the trailing underscore.
            switch (imgTypePrefix) {
                case BARCODE_IMAGE_PREFIX:
                    return getOfflineContentDAO().getImageBytes(offlineImageId);
                case EVENT_IMAGE_PREFIX:
                    return getContentEventImageDAO().getImageBytes(offlineImageId);
                case FAN_IMAGE_PREFIX:
                    return getContentFanticketImageDAO().getImageBytes(offlineImageId);
                default:
                    Log.e(TAG, "Unsupported Image getBytesForImage :" + imageUrl);
                    return null;
            }

        } catch (Exception ex) {
            Log.e(TAG, "getBytesForImage :" + imageUrl, ex);
        }
        return null;
    }

    /**
     * Returns externalPath, which no code in this class assigns.
     */
    public String getExternalPath() {
        return externalPath;
    }

    public void close() {
        // The helper is closed first, then the database handle it returned; the DAO fields are not
        // cleared, so getters still hand out the cached DAOs afterwards.
        if (databaseHelper != null && databaseHelper.isOpen()) {
            databaseHelper.close();
        }
        if (db != null) {
            db.close();
        }
    }
}
