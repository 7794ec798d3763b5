/*
 * On click, opens one photo of a PhotoAdapter in an external image viewer. The path is looked up
 * at the captured position. It is wrapped as a FileProvider content URI on API 24 and later, or as
 * a file URI before that.
 */
package app.documents.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class OpenPhotoListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Uri uri;
        // The path is read at click time. DeletePhotoListener rebinds all rows after a removal, so
        // the position should still point at this row's photo.
        File file = new File(adapter.photoPaths.get(position));
        // The FileProvider authority is built as "<package>.provider" and has to match the app's
        // declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = view.getContext();
            StringBuilder sb = new StringBuilder();
            sb.append(view.getContext().getPackageName());
            sb.append(".provider");
            uri = FileProvider.getUriForFile(context, sb.toString(), file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The read grant lets the chosen viewer open the content URI.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    public OpenPhotoListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
