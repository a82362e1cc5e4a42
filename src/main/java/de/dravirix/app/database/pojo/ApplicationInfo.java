package de.dravirix.app.database.pojo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** What the app keeps about its installation: the push token it is registered with. */
@DatabaseTable(tableName = "ApplicationInfo")
public class ApplicationInfo {

    /**
     * Assigned on insert. OrmLite names the column "id", which is the name getLastRecordSet sorts
     * by.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Null in the row that onCreate inserts, until a token is set and the row is updated.
     */
    @DatabaseField
    private String c2dmRegistrationCode;

    public String getC2dmRegistrationCode() {
        return c2dmRegistrationCode;
    }

    public void setC2dmRegistrationCode(String c2dmRegistrationCode) {
        this.c2dmRegistrationCode = c2dmRegistrationCode;
    }
}
