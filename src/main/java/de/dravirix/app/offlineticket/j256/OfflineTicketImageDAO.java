package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** Data access to a table of offline images. */
public abstract class OfflineTicketImageDAO<T extends OfflineImage> extends OfflineTicketRowDAO<T> {

    protected OfflineTicketImageDAO(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /** The bytes of the image with the id, or null when there is none. */
    public byte[] getImageBytes(int id) throws SQLException {
        // The id is the row's generated id, not an order or event id.
        T image = queryForId(id);
        return image == null ? null : image.getImage();
    }
}
