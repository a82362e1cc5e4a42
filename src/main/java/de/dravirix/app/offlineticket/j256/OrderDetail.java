package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/** An event of an order kept offline, with the date of the event. */
@DatabaseTable(tableName = "OrderDetail")
public class OrderDetail extends OfflineTicketRow {

    public static final String EVENT_DATE = "eventDate";

    /**
     * DATE_LONG keeps epoch milliseconds, so the future query compares plain numbers.
     */
    @DatabaseField(columnName = EVENT_DATE, dataType = DataType.DATE_LONG)
    private Date eventDate;

    OrderDetail() {
    }

    public OrderDetail(long orderId, long eventId, Date eventDate) {
        super(orderId, eventId);
        this.eventDate = eventDate;
    }
}
