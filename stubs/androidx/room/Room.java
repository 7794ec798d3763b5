// Stand-in for Room's Room (androidx.room): the entry point that builds a database.
package androidx.room;

import android.content.Context;

public class Room {

    /** A builder of the database kept in the file of that name. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass,
                                                                                  String name) {
        // A null or blank name is taken here, whereas Room throws IllegalArgumentException.
        return new RoomDatabase.Builder<>(context, klass, name);
    }

    /** A new instance of the class generated for klass: its name followed by the suffix. */
    static <T> T getGeneratedImplementation(Class<T> klass, String suffix) {
        try {
            return klass.cast(Class.forName(klass.getName() + suffix, true, klass.getClassLoader())
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + klass.getName() + suffix, e);
        }
    }
}
