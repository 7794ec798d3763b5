// Stand-in for Room's RoomOpenHelper (androidx.room): the open helper callback of a Room database.
// It creates the tables of a new file, runs the registered migrations on an older one, checks the
// identity hash kept in room_master_table and the schema on every open, then hands on to the
// generated delegate.
package androidx.room;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {

    private static final String CREATE_MASTER_TABLE =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";

    private final DatabaseConfiguration mConfiguration;
    private final Delegate mDelegate;
    private final String mIdentityHash;
    private final String mLegacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash,
                          String legacyHash) {
        super(delegate.version);
        mConfiguration = configuration;
        mDelegate = delegate;
        mIdentityHash = identityHash;
        mLegacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        mDelegate.createAllTables(db);
        updateIdentity(db);
        mDelegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        List<Migration> migrations = mConfiguration.migrationContainer.findMigrationPath(oldVersion, newVersion);
        if (migrations == null) {
            throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion
                    + " is registered.");
        }
        mDelegate.onPreMigrate(db);
        for (Migration migration : migrations) {
            migration.migrate(db);
        }
        validate(db);
        mDelegate.onPostMigrate(db);
        updateIdentity(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_MASTER_TABLE);
        String found = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", new Object[]{42})) {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        }
        if (found != null && !found.equals(mIdentityHash) && !found.equals(mLegacyHash)) {
            throw new IllegalStateException("The database's identity hash " + found + " is not the schema's "
                    + mIdentityHash + ": the schema changed without a new version number.");
        }
        // Room skips this check when the stored hash matches, and with no stored hash it also runs
        // onPostMigrate before writing one; here the schema is always checked and onPostMigrate is
        // not called.
        validate(db);
        if (found == null) {
            updateIdentity(db);
        }
        mDelegate.onOpen(db);
    }

    private void validate(SupportSQLiteDatabase db) {
        ValidationResult result = mDelegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database's schema is not the expected one: "
                    + result.expectedFoundMsg);
        }
    }

    private void updateIdentity(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_MASTER_TABLE);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                new Object[]{mIdentityHash});
    }

    /** The generated part: a version, and the steps that create, drop and check the tables. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates every table. */
        protected abstract void createAllTables(SupportSQLiteDatabase database);

        /** Drops every table. */
        protected abstract void dropAllTables(SupportSQLiteDatabase database);

        /** The file was created. */
        protected abstract void onCreate(SupportSQLiteDatabase database);

        /** The file was opened. */
        protected abstract void onOpen(SupportSQLiteDatabase database);

        /** Before the migrations run. */
        protected void onPreMigrate(SupportSQLiteDatabase database) {
        }

        /** After the migrations ran and the schema was checked. */
        protected void onPostMigrate(SupportSQLiteDatabase database) {
        }

        /** Compares the tables in the file with the expected ones. */
        protected abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** The outcome of the schema check: whether it is valid, and what was expected and found. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
