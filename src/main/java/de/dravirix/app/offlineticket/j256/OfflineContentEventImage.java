package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.table.DatabaseTable;

/** The image of an event, kept offline. */
@DatabaseTable(tableName = "Content_EventImages")
public class OfflineContentEventImage extends OfflineImage {

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads.
     */
    OfflineContentEventImage() {
    }

    public OfflineContentEventImage(long orderId, long eventId, byte[] image) {
        super(orderId, eventId, image);
    }
}
