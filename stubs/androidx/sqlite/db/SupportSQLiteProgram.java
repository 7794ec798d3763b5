// Stand-in for AndroidX SQLite's SupportSQLiteProgram (androidx.sqlite.db): a compiled statement's
// `?` parameters, numbered from 1.
package androidx.sqlite.db;

import java.io.Closeable;

/**
 * Lacks the library's clearBindings.
 */
public interface SupportSQLiteProgram extends Closeable {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
