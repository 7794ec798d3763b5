// Stand-in for the image picker library's EasyImageException.
package i.a.a;

public class d_2 extends Exception {

    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
