package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/** Data access to the {@link OrderDetail} rows, and deletion of an order with all its rows. */
public class OfflineTicketOrderDetailDAO extends OfflineTicketRowDAO<OrderDetail> {

    public OfflineTicketOrderDetailDAO(ConnectionSource connectionSource, Class<OrderDetail> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /** The order details whose event is still to come. */
    public List<OrderDetail> getFutureOrderDetail() throws SQLException {
        // SelectArg binds now as a query argument; an event at exactly now, or without a date, is
        // left out.
        return queryBuilder().where().gt(OrderDetail.EVENT_DATE, new SelectArg(new Date())).query();
    }

    /** Deletes the order from every table; returns how many order details. */
    public int deleteByOrderId(OfflineTicketOrderDetailSeatDAO seatDAO, OfflineTicketOfflineContentDAO contentDAO,
                               OfflineTicketOfflineContentEventImageDAO eventImageDAO,
                               OfflineTicketOfflineContentFanticketImageDAO fanticketImageDAO, long orderId) throws SQLException {
        // Dependent rows go first and the order detail last; if one delete throws, the order
        // detail row stays.
        seatDAO.deleteByOrderId(orderId);
        contentDAO.deleteByOrderId(orderId);
        eventImageDAO.deleteByOrderId(orderId);
        fanticketImageDAO.deleteByOrderId(orderId);
        // Only this count is returned; the other tables' counts are dropped.
        return deleteByOrderId(orderId);
    }

    /** Deletes the event of the order from every table; returns how many order details. */
    public int deleteByOrderIdAndEventID(OfflineTicketOrderDetailSeatDAO seatDAO, OfflineTicketOfflineContentDAO contentDAO,
                                         OfflineTicketOfflineContentEventImageDAO eventImageDAO,
                                         OfflineTicketOfflineContentFanticketImageDAO fanticketImageDAO,
                                         long orderId, long eventId) throws SQLException {
        seatDAO.deleteByOrderIdAndEventId(orderId, eventId);
        contentDAO.deleteByOrderIdAndEventId(orderId, eventId);
        eventImageDAO.deleteByOrderIdAndEventId(orderId, eventId);
        fanticketImageDAO.deleteByOrderIdAndEventId(orderId, eventId);
        // The same count as above, for the one event of the order.
        return deleteByOrderIdAndEventId(orderId, eventId);
    }
}
