package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** Data access to the {@link OrderDetailSeat} rows. */
public class OfflineTicketOrderDetailSeatDAO extends OfflineTicketRowDAO<OrderDetailSeat> {

    /**
     * The class given names the table and columns the base DAO works on.
     */
    public OfflineTicketOrderDetailSeatDAO(ConnectionSource connectionSource, Class<OrderDetailSeat> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
