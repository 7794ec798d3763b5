// Stand-in for AndroidX SQLite's SimpleSQLiteQuery (androidx.sqlite.db): only its static bind, which
// binds values to a statement's parameters by their type.
package androidx.sqlite.db;

public final class SimpleSQLiteQuery {

    /**
     * Cannot be made: the library's class also wraps a query and its arguments as a
     * SupportSQLiteQuery.
     */
    private SimpleSQLiteQuery() {
    }

    public static void bind(SupportSQLiteProgram statement, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        for (int i = 0; i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            int index = i + 1;
            if (arg == null) {
                statement.bindNull(index);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                statement.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                statement.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof String) {
                statement.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                statement.bindLong(index, (Boolean) arg ? 1 : 0);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }
}
