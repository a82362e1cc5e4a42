package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** Data access to the {@link OfflineContentFanticketImage} rows. */
public class OfflineTicketOfflineContentFanticketImageDAO extends OfflineTicketImageDAO<OfflineContentFanticketImage> {

    /**
     * The class given names the table and columns the base DAO works on.
     */
    public OfflineTicketOfflineContentFanticketImageDAO(ConnectionSource connectionSource, Class<OfflineContentFanticketImage> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
