// Stand-in for the image picker library's ChooserType: what the chooser offers.
package i.a.a;

public enum a {
    CAMERA_AND_GALLERY
}
