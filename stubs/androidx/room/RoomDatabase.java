// Stand-in for Room's RoomDatabase (androidx.room): base of the generated database. Its builder
// makes the class named <DatabaseClass>_Impl, as Room does, and opens it at once.
package androidx.room;

import android.content.Context;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class RoomDatabase {

    /** The open database, set by the generated onOpen. */
    protected volatile SupportSQLiteDatabase mDatabase;
    /** Callbacks, each told onOpen(db) when the database opens. */
    protected List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper mOpenHelper;
    /** The invalidation tracker, made when the database first opens. */
    private InvalidationTracker mInvalidationTracker;

    /** Makes the open helper and takes the callbacks from the configuration. */
    public void init(DatabaseConfiguration configuration) {
        mOpenHelper = createOpenHelper(configuration);
        mCallbacks = configuration.callbacks;
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    /** Runs a query with its parameters bound by type. */
    public Cursor query(String query, Object[] args) {
        // No main-thread check runs here, whereas Room throws IllegalStateException for queries on
        // the main thread unless allowMainThreadQueries was set.
        return mOpenHelper.getWritableDatabase().query(query, args);
    }

    /** Compiles a statement, to be bound and run. */
    public SupportSQLiteStatement compileStatement(String sql) {
        return mOpenHelper.getWritableDatabase().compileStatement(sql);
    }

    /** Makes the open helper from the configuration. */
    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    /** Type converters of each DAO. */
    protected abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    /** Initialises the database once it is open. */
    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        if (mInvalidationTracker == null) {
            mInvalidationTracker = createInvalidationTracker();
        }
    }

    /** A callback on the database. */
    public abstract static class Callback {
        /** The database was opened. */
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    /** The registered migrations, by start and end version. */
    public static class MigrationContainer {
        private final HashMap<Integer, TreeMap<Integer, Migration>> mMigrations = new HashMap<>();

        public void addMigrations(Migration... migrations) {
            for (Migration migration : migrations) {
                mMigrations.computeIfAbsent(migration.startVersion, start -> new TreeMap<>())
                        .put(migration.endVersion, migration);
            }
        }

        /**
         * The migrations that lead from start to end, each step taking the one that goes furthest
         * without passing end; null if there is no such path.
         */
        public List<Migration> findMigrationPath(int start, int end) {
            List<Migration> path = new ArrayList<>();
            // When start is above end the loop never runs and an empty path is returned, whereas
            // Room looks for downgrade migrations.
            for (int version = start; version < end; ) {
                TreeMap<Integer, Migration> targets = mMigrations.get(version);
                Map.Entry<Integer, Migration> next = targets == null ? null : targets.floorEntry(end);
                if (next == null || next.getKey() <= version) {
                    return null;
                }
                path.add(next.getValue());
                version = next.getKey();
            }
            return path;
        }
    }

    /** Builds a database. */
    public static class Builder<T extends RoomDatabase> {
        private final Context mContext;
        private final Class<T> mDatabaseClass;
        private final String mName;
        private final MigrationContainer mMigrationContainer = new MigrationContainer();

        Builder(Context context, Class<T> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            mMigrationContainer.addMigrations(migrations);
            return this;
        }

        /** Makes the database and, unlike Room, opens it at once. */
        public T build() {
            T db = Room.getGeneratedImplementation(mDatabaseClass, "_Impl");
            db.init(new DatabaseConfiguration(mContext, mName, new FrameworkSQLiteOpenHelperFactory(),
                    mMigrationContainer, null));
            db.getOpenHelper().getWritableDatabase();
            return db;
        }
    }
}
