// Stand-in for the image picker library's ChooserType: what the chooser offers.
package pl.aprilapps.easyphotopicker;

/**
 * Only one of the library's chooser choices.
 */
public enum ChooserType {
    CAMERA_AND_GALLERY
}
