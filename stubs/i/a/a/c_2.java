// Stand-in for the image picker library's EasyImage: starts the camera/gallery chooser and hands the
// results, copied into the app's cache folder, to a callback.
package i.a.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static final String KEY_LAST_CAMERA_FILE = "last-camera-file-key";

    public final Context b;
    public final String c_4;
    public final boolean e_4;
    public final i.a.a.a f_4;
    public final f_2 h;
    /** The file the camera writes its photo into, or null. */
    public i_2 a_4;

    public c_2(Context context, String chooserTitle, String folderName, boolean allowMultiple, i.a.a.a chooserType,
               boolean copyToPublicGallery, f_2 stateHandler, Object unused) {
        this.b = context;
        this.c_4 = chooserTitle;
        this.e_4 = allowMultiple;
        this.f_4 = chooserType;
        this.h = stateHandler;
    }

    /** Forgets the camera file. */
    public void a() {
        a_4 = null;
        f();
    }

    /** Keeps the camera file in the persisted state. */
    public void f() {
        h.a().putParcelable(KEY_LAST_CAMERA_FILE, a_4);
    }

    /** Files picked from the gallery (data or clipData): copied into the cache folder, then handed on. */
    public void b(Intent intent, Activity activity, b_2 callback) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        List<i_2> files = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                files.add(new i_2(uri, copyToCache(activity, uri)));
            }
        } catch (IOException exception) {
            new d_2("Unable to get the picked files.", exception).printStackTrace();
            return;
        }
        callback.a(files.toArray(new i_2[0]));
    }

    /** The camera's photo: handed on, then the camera file is forgotten. */
    public void d(Activity activity, b_2 callback) {
        callback.a(new i_2[]{a_4});
        a();
    }

    /** Cancelled or done elsewhere: the unused camera file is deleted and forgotten. */
    public void e() {
        if (a_4 != null) {
            a_4.f_4.delete();
        }
        a();
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        File cacheDir = new File(activity.getCacheDir(), "EasyImage");
        cacheDir.mkdirs();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                activity.getContentResolver().getType(uri));
        File file = File.createTempFile("ei_" + System.currentTimeMillis(),
                "." + (extension != null ? extension : "jpg"), cacheDir);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            FileUtils.copyInputStreamToFile(in, file);
        }
        return file;
    }

    /** Stand-in for EasyImage.Builder. */
    public static class a {
        public final Context g;
        public String a_4;
        public String b;
        public boolean c;
        public i.a.a.a d;
        public boolean e;
        public f_2 f_4 = new f_2();

        public a(Context context) {
            this.g = context;
        }
    }
}
