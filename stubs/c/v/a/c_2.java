// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper and its framework implementation
// (androidx.sqlite.db, androidx.sqlite.db.framework): hands on to
// android.database.sqlite.SQLiteOpenHelper, passing create / upgrade / open to the callback.
package c.v.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 extends SQLiteOpenHelper {

    private final a callback;
    private c.v.a.b_2 wrapped;

    public c_2(b_2 configuration) {
        super(configuration.a, configuration.b, null, configuration.c.a);
        this.callback = configuration.c;
    }

    private c.v.a.b_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.a != db) {
            wrapped = new c.v.a.b_2(db);
        }
        return wrapped;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }

    /** What happens when the database file is created, upgraded and opened; a is the schema version. */
    public abstract static class a {
        public final int a;

        public a(int version) {
            this.a = version;
        }

        public abstract void onCreate(c.v.a.b_2 db);

        public abstract void onUpgrade(c.v.a.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(c.v.a.b_2 db);
    }

    /** The helper's configuration: context, file name, callback, and whether to use the no-backup folder. */
    public static class b_2 {
        public final Context a;
        public final String b;
        public final a c;
        public final boolean d;

        public b_2(Context a, String b, a c, boolean d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }

    /** Makes an open helper from a configuration. */
    public interface c_3 {
        c_2 a(b_2 configuration);
    }
}
