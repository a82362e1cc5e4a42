package de.dravirix.app.database;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/** The context a database is opened with: a database name that is a full path stands where it says. */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        // A name like "/some/dir/a.db" is opened at that exact path, while "a.db" goes to the
        // app's database directory. A null name throws here.
        return name.startsWith(File.separator) ? new File(name) : super.getDatabasePath(name);
    }
}
