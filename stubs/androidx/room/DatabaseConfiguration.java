// Stand-in for Room's DatabaseConfiguration (androidx.room): what the generated database needs to
// make its open helper.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Holds only five settings; Room's also carries the journal mode, main-thread query permission and
 * more.
 */
public class DatabaseConfiguration {

    /** Makes the open helper. */
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    /** Database file name. */
    public final String name;
    /** The registered migrations. */
    public final RoomDatabase.MigrationContainer migrationContainer;
    /** Null where none were added. */
    public final List<RoomDatabase.Callback> callbacks;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
                                 RoomDatabase.MigrationContainer migrationContainer,
                                 List<RoomDatabase.Callback> callbacks) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
    }
}
