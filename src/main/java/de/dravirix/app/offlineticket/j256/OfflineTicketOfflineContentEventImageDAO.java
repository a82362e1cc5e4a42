package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** Data access to the {@link OfflineContentEventImage} rows. */
public class OfflineTicketOfflineContentEventImageDAO extends OfflineTicketImageDAO<OfflineContentEventImage> {

    /**
     * The class given names the table and columns the base DAO works on.
     */
    public OfflineTicketOfflineContentEventImageDAO(ConnectionSource connectionSource, Class<OfflineContentEventImage> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
