// Stand-in for Room's InvalidationTracker (androidx.room): the tables a database tracks. Nothing in
// the app observes table changes, so it only keeps what it is given.
package c.t;

import java.util.Map;
import java.util.Set;

public class i_2 {

    public final j database;
    public final Map<String, String> shadowTables;
    public final Map<String, Set<String>> viewTables;
    public final String[] tables;

    public i_2(j database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tables = tables;
    }
}
