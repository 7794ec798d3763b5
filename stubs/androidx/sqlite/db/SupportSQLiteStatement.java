// Stand-in for AndroidX SQLite's SupportSQLiteStatement (androidx.sqlite.db): a compiled statement
// that returns no rows.
package androidx.sqlite.db;

/**
 * Lacks execute and the simpleQueryFor methods.
 */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {

    /** Runs an INSERT and returns the new row's id. */
    long executeInsert();

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    int executeUpdateDelete();
}
