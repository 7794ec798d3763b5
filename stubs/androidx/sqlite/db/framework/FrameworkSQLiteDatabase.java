// Stand-in for AndroidX SQLite's FrameworkSQLiteDatabase (androidx.sqlite.db.framework): the
// SupportSQLiteDatabase over android.database.sqlite.SQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {

    private static final Object[] NO_ARGS = new Object[0];

    private final SQLiteDatabase mDelegate;

    FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    /** Whether this wraps the given platform database. */
    boolean isDelegate(SQLiteDatabase db) {
        return mDelegate == db;
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        mDelegate.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(String query) {
        return query(query, NO_ARGS);
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        return mDelegate.rawQueryWithFactory((db, driver, table, program) -> {
            // A null bindArgs throws here, and other objects bind as toString text; the library
            // binds through SimpleSQLiteQuery.bind, which skips null arrays and rejects such
            // objects.
            for (int i = 0; i < bindArgs.length; i++) {
                DatabaseUtils.bindObjectToProgram(program, i + 1, bindArgs[i]);
            }
            return new SQLiteCursor(driver, table, program);
        }, query, null, null);
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(mDelegate.compileStatement(sql));
    }

    @Override
    public int getVersion() {
        return mDelegate.getVersion();
    }
}
