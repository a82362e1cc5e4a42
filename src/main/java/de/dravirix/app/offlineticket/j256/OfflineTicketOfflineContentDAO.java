package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** Data access to the {@link OfflineContent} rows. */
public class OfflineTicketOfflineContentDAO extends OfflineTicketImageDAO<OfflineContent> {

    /**
     * The class given names the table and columns the base DAO works on.
     */
    public OfflineTicketOfflineContentDAO(ConnectionSource connectionSource, Class<OfflineContent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
