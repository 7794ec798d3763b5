// Stand-in for Room's DBUtil (androidx.room.util): a(db) drops the content sync triggers Room makes
// for FTS tables, before a migration's schema check.
package c.t.p;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    private b_2() {
    }

    public static void a(c.v.a.b_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?",
                "trigger", "room_fts_content_sync_%")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.d("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
