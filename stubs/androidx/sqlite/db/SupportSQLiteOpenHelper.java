// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (androidx.sqlite.db): opens the database
// file and tells its Callback when the file is created, upgraded and opened.
// FrameworkSQLiteOpenHelperFactory (androidx.sqlite.db.framework) makes the one over
// android.database.sqlite.SQLiteOpenHelper.
package androidx.sqlite.db;

import android.content.Context;

/**
 * Declares only getWritableDatabase and close; the library's interface also has
 * getReadableDatabase and getDatabaseName.
 */
public interface SupportSQLiteOpenHelper {

    /** Opens the database (creating or upgrading the file first where needed). */
    SupportSQLiteDatabase getWritableDatabase();

    void close();

    /** What happens when the database file is created, upgraded and opened. */
    abstract class Callback {
        /** The schema version. */
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    /** The helper's configuration: context, file name, callback, and whether to use the no-backup folder. */
    class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;

        Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        /** Builds a configuration. */
        public static class Builder {
            private final Context mContext;
            private String mName;
            private Callback mCallback;

            Builder(Context context) {
                mContext = context;
            }

            public Builder name(String name) {
                mName = name;
                return this;
            }

            public Builder callback(Callback callback) {
                mCallback = callback;
                return this;
            }

            /**
             * Nothing is checked and useNoBackupDirectory is always false here; the library's
             * build rejects a null callback.
             */
            public Configuration build() {
                return new Configuration(mContext, mName, mCallback, false);
            }
        }
    }

    /** Makes an open helper from a configuration. */
    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
