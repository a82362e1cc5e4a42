package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** Data access to the {@link UpdateTimestamp} rows. */
public class UpdateTimestampDAO extends BaseDaoImpl<UpdateTimestamp, Integer> {

    /**
     * Deletes by order do not apply here: the timestamp row carries no order or event.
     */
    public UpdateTimestampDAO(ConnectionSource connectionSource, Class<UpdateTimestamp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
