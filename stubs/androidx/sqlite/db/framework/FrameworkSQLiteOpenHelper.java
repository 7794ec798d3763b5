// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper (androidx.sqlite.db.framework): hands on
// to android.database.sqlite.SQLiteOpenHelper, passing create / upgrade / open to the callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {

    private final OpenHelper mDelegate;

    FrameworkSQLiteOpenHelper(Configuration configuration) {
        mDelegate = new OpenHelper(configuration);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return mDelegate.wrap(mDelegate.getWritableDatabase());
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        private final Callback mCallback;
        private FrameworkSQLiteDatabase mWrappedDb;

        OpenHelper(Configuration configuration) {
            // configuration.useNoBackupDirectory is ignored: the file always sits in the default
            // database folder, unlike the library, which can put it in the no-backup folder.
            super(configuration.context, configuration.name, null, configuration.callback.version);
            mCallback = configuration.callback;
        }

        FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
            if (mWrappedDb == null || !mWrappedDb.isDelegate(db)) {
                mWrappedDb = new FrameworkSQLiteDatabase(db);
            }
            return mWrappedDb;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            mCallback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            mCallback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            mCallback.onOpen(wrap(db));
        }
    }
}
