/*
 * Opens the given PDF in an external app when clicked, using the same steps as
 * OpenPdfFallbackListener. PdfAdapter attaches one to each card. Android 7.0 and later get a
 * FileProvider URI; older versions get a file URI. A missing PDF viewer results in a short toast.
 */
package app.documents.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import apace.mymedicalreports.R;

import java.io.File;

public final class OpenPdfListener implements View.OnClickListener {
    public final File file;

    @Override
    public final void onClick(View view) {
        Uri uri;
        // The authority is the package name plus ".provider" and must match the FileProvider the
        // app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = view.getContext();
            StringBuilder sb = new StringBuilder();
            sb.append(view.getContext().getPackageName());
            sb.append(".provider");
            uri = FileProvider.getUriForFile(context, sb.toString(), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The viewer is not kept in the back stack after the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(view.getContext(), view.getResources().getString(R.string.pdfs_error_no_app), Toast.LENGTH_SHORT).show();
        }
    }

    public OpenPdfListener(File file) {
        this.file = file;
    }
}
