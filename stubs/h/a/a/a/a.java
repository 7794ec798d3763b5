// Stand-in for commons-io's FileUtils under its short name (h.a.a.a.a): file copy, handed on to the served commons-io.
package h.a.a.a;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class a {

    private a() {
    }

    /** Copies src to dest, making dest's folders; a copy of a file onto itself fails with an IOException. */
    public static void b(File src, File dest) throws IOException {
        try {
            FileUtils.copyFile(src, dest);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
