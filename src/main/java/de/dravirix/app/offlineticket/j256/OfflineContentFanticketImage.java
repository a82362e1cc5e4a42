package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.table.DatabaseTable;

/** The image of a fan ticket, kept offline. */
@DatabaseTable(tableName = "Content_FanticketImages")
public class OfflineContentFanticketImage extends OfflineImage {

    /**
     * ORMLite needs this no-argument constructor to build the fan ticket rows it reads.
     */
    OfflineContentFanticketImage() {
    }

    public OfflineContentFanticketImage(long orderId, long eventId, byte[] image) {
        super(orderId, eventId, image);
    }
}
