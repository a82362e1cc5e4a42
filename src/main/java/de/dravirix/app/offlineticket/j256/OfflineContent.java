package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.table.DatabaseTable;

/** The barcode image of a ticket, kept offline. */
@DatabaseTable(tableName = "OfflineContent")
public class OfflineContent extends OfflineImage {

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads.
     */
    OfflineContent() {
    }

    public OfflineContent(long orderId, long eventId, byte[] image) {
        super(orderId, eventId, image);
    }
}
