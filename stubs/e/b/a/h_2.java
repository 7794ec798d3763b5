// Stand-in for the image loader's RequestBuilder: decodes an image file and shows it in an ImageView.
package e.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class h_2 extends e.b.a.q.a {
    public final Context context;
    public String path;

    public h_2(b_2 loader, i_2 manager, Class<?> resourceClass, Context context) {
        this.context = context;
    }

    /** Loads the file at path. */
    public h_2 x(String path) {
        this.path = path;
        return this;
    }

    /** Decodes the file (downsampled if asked) and shows it, centre-cropped if asked. */
    public void w(ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (downsample != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            options.inSampleSize = 1;
            while (side / options.inSampleSize > downsample.maxSide) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path, options);
        if (transformation != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(bitmap);
    }
}
