package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** Data access to a table of the offline ticket database whose rows belong to orders. */
public abstract class OfflineTicketRowDAO<T extends OfflineTicketRow> extends BaseDaoImpl<T, Integer> {

    protected OfflineTicketRowDAO(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /** Deletes the rows of the order; returns how many. */
    public int deleteByOrderId(long orderId) throws SQLException {
        DeleteBuilder<T, Integer> delete = deleteBuilder();
        // SelectArg binds the id as a query argument instead of writing it into the SQL.
        delete.where().eq(OfflineTicketRow.ORDER_ID, new SelectArg(orderId));
        // Deleting nothing is no error; it returns 0.
        return delete.delete();
    }

    /** Deletes the rows of the event of the order; returns how many. */
    public int deleteByOrderIdAndEventId(long orderId, long eventId) throws SQLException {
        DeleteBuilder<T, Integer> delete = deleteBuilder();
        // Both must match, so other events of the same order keep their rows.
        delete.where().eq(OfflineTicketRow.ORDER_ID, new SelectArg(orderId))
                .and().eq(OfflineTicketRow.EVENT_ID, new SelectArg(eventId));
        return delete.delete();
    }
}
