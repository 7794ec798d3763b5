// Stand-in for the image picker library's MediaSource: where picked files came from.
package pl.aprilapps.easyphotopicker;

/**
 * Declares only two sources; the library's enum has more, such as DOCUMENTS and CAMERA_VIDEO.
 */
public enum MediaSource {
    GALLERY, CAMERA_IMAGE
}
