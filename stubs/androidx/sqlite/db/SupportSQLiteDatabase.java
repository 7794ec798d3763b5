// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (androidx.sqlite.db): the open database, as
// Room and the DAOs use it. FrameworkSQLiteDatabase (androidx.sqlite.db.framework) hands it on to
// android.database.sqlite.SQLiteDatabase. Values are bound to the `?` parameters.
package androidx.sqlite.db;

import android.database.Cursor;

/**
 * Declares only these six members; the real interface adds transactions, insert, update, delete
 * and more.
 */
public interface SupportSQLiteDatabase {

    /** Runs one SQL statement that returns no rows. */
    void execSQL(String sql);

    /** Runs one SQL statement that returns no rows, with its parameters bound by type. */
    void execSQL(String sql, Object[] bindArgs);

    /** Runs a query. */
    Cursor query(String query);

    /** Runs a query with its parameters bound by type. */
    Cursor query(String query, Object[] bindArgs);

    /** Compiles a statement, to be bound and run (an INSERT gives the new row's id). */
    SupportSQLiteStatement compileStatement(String sql);

    /** The schema version (PRAGMA user_version). */
    int getVersion();
}
