// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (androidx.sqlite.db): the open database,
// handed on to android.database.sqlite.SQLiteDatabase. Values are bound to the `?` parameters.
package c.v.a;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class b_2 {

    /** The platform database. */
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase a) {
        this.a = a;
    }

    /** Runs one SQL statement that returns no rows. */
    public void d(String sql) {
        a.execSQL(sql);
    }

    /** Runs a query with its parameters bound by type. */
    public Cursor query(String sql, Object... args) {
        return a.rawQueryWithFactory((db, driver, table, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    /** Runs an INSERT and returns the new row's id. */
    public long insert(String sql, Object... args) {
        try (SQLiteStatement statement = a.compileStatement(sql)) {
            bind(statement, args);
            return statement.executeInsert();
        }
    }

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    public int update(String sql, Object... args) {
        try (SQLiteStatement statement = a.compileStatement(sql)) {
            bind(statement, args);
            return statement.executeUpdateDelete();
        }
    }

    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            DatabaseUtils.bindObjectToProgram(program, i + 1, args[i]);
        }
    }
}
