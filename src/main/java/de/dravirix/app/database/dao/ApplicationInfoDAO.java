package de.dravirix.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import de.dravirix.app.database.pojo.ApplicationInfo;

import java.sql.SQLException;

/** Data access to the {@link ApplicationInfo} rows. */
public class ApplicationInfoDAO extends BaseDaoImpl<ApplicationInfo, Integer> {

    public ApplicationInfoDAO(ConnectionSource connectionSource, Class<ApplicationInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /** The row written last, or null when there is none. */
    public ApplicationInfo getLastRecordSet() throws SQLException {
        // Sorting by generated id in descending order puts the newest row first. With only the row
        // from onCreate, that row is the one returned.
        return queryBuilder().orderBy("id", false).queryForFirst();
    }
}
