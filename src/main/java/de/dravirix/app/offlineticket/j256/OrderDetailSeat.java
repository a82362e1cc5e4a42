package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.table.DatabaseTable;

/** A seat of an event of an order kept offline. */
@DatabaseTable(tableName = "OrderDetailSeats")
public class OrderDetailSeat extends OfflineTicketRow {

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads.
     */
    OrderDetailSeat() {
    }

    public OrderDetailSeat(long orderId, long eventId) {
        super(orderId, eventId);
    }
}
