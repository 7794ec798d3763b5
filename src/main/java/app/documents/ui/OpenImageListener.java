/*
 * On click, opens one image from an ImageSliderAdapter in an external viewer. The path is read
 * from the adapter at the captured position. It is turned into a FileProvider content URI on
 * Android 7.0 and later and into a file URI on older versions.
 */
package app.documents.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class OpenImageListener implements View.OnClickListener {
    public final ImageSliderAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        Uri uri;
        ImageSliderAdapter adapter = this.owner;
        int i = this.position;
        File file = new File(adapter.paths.get(i));
        // From API 24, file URIs may not be passed to other apps, so a FileProvider URI with the
        // authority "<package>.provider" is built. That authority must match a provider the app
        // declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = view.getContext();
            StringBuilder sb = new StringBuilder();
            sb.append(view.getContext().getPackageName());
            sb.append(".provider");
            uri = FileProvider.getUriForFile(context, sb.toString(), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        view.getContext().startActivity(intent);
    }

    public OpenImageListener(ImageSliderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
