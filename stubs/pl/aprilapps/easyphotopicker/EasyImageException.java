// Stand-in for the image picker library's EasyImageException.
package pl.aprilapps.easyphotopicker;

public class EasyImageException extends Exception {

    public EasyImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
