// Stand-in for the image loader's RequestManager: the loader and the context requests are made in.
package e.b.a;

import android.content.Context;

public class i_2 {
    public final b_2 e_4;
    public final Context f;

    public i_2(b_2 loader, Context context) {
        this.e_4 = loader;
        this.f = context;
    }
}
