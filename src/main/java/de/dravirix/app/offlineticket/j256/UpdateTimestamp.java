package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/** When the offline tickets were last brought up to date. */
@DatabaseTable(tableName = "UpdateTimestamp")
public class UpdateTimestamp {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * DATE_LONG keeps the time as epoch milliseconds in the column.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date updated;
}
