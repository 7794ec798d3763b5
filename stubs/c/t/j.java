// Stand-in for Room's RoomDatabase (androidx.room): base of the generated database. Its builder
// makes the class named <DatabaseClass>_Impl, as Room does, and opens it.
package c.t;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class j {

    /** Callbacks, each told a(db) when the database opens. */
    public List<b_2> g;
    /** The open database. */
    public volatile c.v.a.b_2 a_4;
    /** The open helper. */
    public c.v.a.c_2 f;
    /** The invalidation tracker, made when the database first opens. */
    public i_2 h;

    /** Makes the open helper from the configuration. */
    public abstract c.v.a.c_2 d(c_2 config);

    /** Type converters of each DAO. */
    public abstract Map<Class<?>, List<Class<?>>> e();

    public abstract i_2 c();

    /** Initialises the database once it is open. */
    public void i(c.v.a.b_2 db) {
        if (h == null) {
            h = c();
        }
    }

    /** A callback on the database. */
    public abstract static class b_2 {
        /** The database was opened. */
        public void a(c.v.a.b_2 db) {
        }
    }

    /** Builds a database. */
    public static class a<T extends j> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<c.t.o.a> migrations = new ArrayList<>();

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Adds migrations. */
        public a<T> a(c.t.o.a... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        /** Makes the database and opens it. */
        public T b() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", e);
            }
            db.f = db.d(new c_2(c.v.a.c_2::new, context, name, migrations));
            db.f.getWritableDatabase();
            return db;
        }
    }
}
