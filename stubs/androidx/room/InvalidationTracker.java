// Stand-in for Room's InvalidationTracker (androidx.room): the tables a database tracks. Nothing in
// the app observes table changes, so it only keeps what it is given.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {

    final RoomDatabase mDatabase;
    final Map<String, String> mShadowTablesMap;
    final Map<String, Set<String>> mViewTables;
    final String[] mTableNames;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        mDatabase = database;
        mShadowTablesMap = shadowTablesMap;
        mViewTables = viewTables;
        mTableNames = tableNames;
    }
}
