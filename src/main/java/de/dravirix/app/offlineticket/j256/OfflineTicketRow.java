package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DatabaseField;

/** A row of the offline ticket database: it belongs to an order and an event of it. */
public abstract class OfflineTicketRow {

    public static final String ORDER_ID = "orderId";
    public static final String EVENT_ID = "eventId";

    /**
     * The key queryForId looks up, as getImageBytes does.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Indexed because every delete filters by the order.
     */
    @DatabaseField(columnName = ORDER_ID, index = true)
    private long orderId;

    @DatabaseField(columnName = EVENT_ID)
    private long eventId;

    protected OfflineTicketRow() {
    }

    protected OfflineTicketRow(long orderId, long eventId) {
        this.orderId = orderId;
        this.eventId = eventId;
    }

    public int getId() {
        return id;
    }
}
