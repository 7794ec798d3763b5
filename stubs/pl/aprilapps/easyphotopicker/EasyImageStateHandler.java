// Stand-in for the image picker library's EasyImageStateHandler: keeps the picker's state (the camera
// file) in a Bundle.
package pl.aprilapps.easyphotopicker;

import android.os.Bundle;

public interface EasyImageStateHandler {

    void saveEasyImageState(Bundle state);

    Bundle restoreEasyImageState();
}
