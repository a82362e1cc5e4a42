package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/** An image kept for offline use; its offline URL is its type's prefix and its id. */
public abstract class OfflineImage extends OfflineTicketRow {

    /**
     * Stored as a blob in the row, so reading a row loads its whole image.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] image;

    protected OfflineImage() {
    }

    protected OfflineImage(long orderId, long eventId, byte[] image) {
        super(orderId, eventId);
        this.image = image;
    }

    public byte[] getImage() {
        return image;
    }
}
