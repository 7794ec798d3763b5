// Stand-in for Room's DatabaseConfiguration (androidx.room): what the generated database needs to
// make its open helper.
package c.t;

import android.content.Context;

import java.util.List;

public class c_2 {

    /** Makes the open helper. */
    public final c.v.a.c_2.c_3 a;
    public final Context b;
    /** Database file name. */
    public final String c;
    /** The registered migrations. */
    public final List<c.t.o.a> d;

    public c_2(c.v.a.c_2.c_3 a, Context b, String c, List<c.t.o.a> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
