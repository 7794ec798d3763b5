// Stand-in for Room's Migration (androidx.room.migration): moves a database from schema version a
// to version b.
package c.t.o;

import c.v.a.b_2;

public abstract class a {

    public final int a;
    public final int b;

    public a(int start, int end) {
        this.a = start;
        this.b = end;
    }

    public abstract void a(b_2 db);
}
