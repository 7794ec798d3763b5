// Stand-in for the image picker library's state handler: keeps the picker's state in a Bundle.
package i.a.a;

import android.os.Bundle;

public class f_2 {
    private final Bundle state = new Bundle();

    /** The persisted state. */
    public Bundle a() {
        return state;
    }
}
