// Stand-in for the image loader's RequestBuilder: decodes an image file and shows it in an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private final Context context;
    private String path;

    RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.context = context;
    }

    /** Loads the file at path. */
    public RequestBuilder<TranscodeType> load(String path) {
        this.path = path;
        return this;
    }

    /** Decodes the file (downsampled if asked) and shows it, centre-cropped if asked. */
    public void into(ImageView view) {
        // Decodes synchronously on the calling thread with no cache or placeholder; Glide loads in
        // the background and crops the bitmap itself.
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            options.inSampleSize = 1;
            while (side / options.inSampleSize > maxSide) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path, options);
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(bitmap);
    }
}
