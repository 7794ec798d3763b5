// Stand-in for Room's RoomOpenHelper (androidx.room): the open helper callback of a Room database.
// It creates the tables of a new file, runs the registered migrations on an older one, checks the
// identity hash kept in room_master_table and the schema on every open, then hands on to the
// generated delegate.
package c.t;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class k extends c.v.a.c_2.a {

    private static final String CREATE_MASTER_TABLE =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";

    private final c_2 config;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public k(c_2 config, a delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(c.v.a.b_2 db) {
        delegate.a(db);
        writeIdentity(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(c.v.a.b_2 db, int oldVersion, int newVersion) {
        List<c.t.o.a> path = new ArrayList<>();
        for (int version = oldVersion; version < newVersion; ) {
            c.t.o.a next = null;
            for (c.t.o.a migration : config.d) {
                if (migration.a == version && migration.b <= newVersion && (next == null || migration.b > next.b)) {
                    next = migration;
                }
            }
            if (next == null) {
                throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion
                        + " is registered.");
            }
            path.add(next);
            version = next.b;
        }
        delegate.e(db);
        for (c.t.o.a migration : path) {
            migration.a(db);
        }
        validate(db);
        delegate.f(db);
        writeIdentity(db);
    }

    @Override
    public void onOpen(c.v.a.b_2 db) {
        db.d(CREATE_MASTER_TABLE);
        String found = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", 42)) {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        }
        if (found != null && !found.equals(identityHash) && !found.equals(legacyHash)) {
            throw new IllegalStateException("The database's identity hash " + found + " is not the schema's "
                    + identityHash + ": the schema changed without a new version number.");
        }
        validate(db);
        if (found == null) {
            writeIdentity(db);
        }
        delegate.d(db);
    }

    private void validate(c.v.a.b_2 db) {
        b_2 result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("The database's schema is not the expected one: " + result.b);
        }
    }

    private void writeIdentity(c.v.a.b_2 db) {
        db.d(CREATE_MASTER_TABLE);
        db.insert("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", identityHash);
    }

    /** The generated part: a version, and steps a..g that create, drop, check the tables. */
    public abstract static class a {
        public final int a;

        public a(int version) {
            this.a = version;
        }

        /** Creates every table. */
        public abstract void a(c.v.a.b_2 db);

        /** Drops every table. */
        public abstract void b(c.v.a.b_2 db);

        /** The file was created. */
        public abstract void c(c.v.a.b_2 db);

        /** The file was opened. */
        public abstract void d(c.v.a.b_2 db);

        /** Before the migrations run. */
        public abstract void e(c.v.a.b_2 db);

        /** After the migrations ran. */
        public abstract void f(c.v.a.b_2 db);

        /** Compares the tables in the file with the expected ones. */
        public abstract b_2 g(c.v.a.b_2 db);
    }

    /** The outcome of the schema check: a valid, b what was expected and found. */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
