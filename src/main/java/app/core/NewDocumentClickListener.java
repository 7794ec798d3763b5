package app.core;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.R;
import app.model.DocumentRecord;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Click method to save the document.
 * Here we check if the user selected a valid title and category.
 * If it's ok, we'll start the {@link SaveDocumentThread}, otherwise show an error using Toast.
 */
public final class NewDocumentClickListener implements View.OnClickListener {
    /**
     * The form state is read from this activity, and the save thread is started against the same
     * activity.
     */
    public final NuovoDocumentoActivity activity;

    /**
     * Construct the click listener on the document activity.
     *
     * @param activity {@link NuovoDocumentoActivity}.
     */
    public NewDocumentClickListener(final NuovoDocumentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Method invoked when the user tap the save button.
     *
     * @param v View.
     */
    @Override
    public void onClick(View v) {
        // Get the data for the document from the form fields.
        activity.collectDocumentData();

        // Check if the user fulfilled the mandatory fields, if not show a toast with an error message.
        String mainString = "";

        // collectDocumentData must run first, because this test reads the title it fills in. The
        // title is compared with "" exactly, so whatever collectDocumentData leaves in it decides
        // whether blanks pass.
        if (activity.document.title.equals("") || activity.categoryAdapter.getSelectedItem() == null) {
            // The format takes three arguments: the first missing field, a joining word and the
            // second missing field. Unused slots get "", so one format serves every case.
            String errorFormat = activity.getResources().getString(R.string.crea_error_toast_main);

            boolean titleMissing = activity.document.title.equals("");
            boolean categoryMissing = activity.categoryAdapter.getSelectedItem() == null;

            // The outer test means at least one field is missing, so one of these branches sets
            // mainString.
            if (titleMissing && !categoryMissing) {
                mainString = String.format(errorFormat, activity.getResources().getString(R.string.crea_error_toast_titolo), "", "");
            } else if (titleMissing && categoryMissing) {
                mainString = String.format(errorFormat, activity.getResources().getString(R.string.crea_error_toast_titolo),
                        activity.getResources().getString(R.string.crea_error_toast_congiunzione),
                        activity.getResources().getString(R.string.crea_error_toast_categoria));
            } else if (!titleMissing && categoryMissing) {
                mainString = String.format(errorFormat, activity.getResources().getString(R.string.crea_error_toast_categoria), "", "");
            }

            Toast.makeText(activity, mainString, Toast.LENGTH_SHORT).show();
        } else {
            // Save the attached photos and PDF files to app's internal directory.
            ArrayList<String> attachStrings = new ArrayList<>();
            ArrayList<String> pdfStrings = new ArrayList<>();

            // Copy photos
            for (String filePath : activity.selectedPhotoPaths) {
                // Each photo goes under files/images and keeps its source file name, numbered
                // where another stored file already has that name.
                Context context = activity.getApplicationContext();
                File src = new File(filePath);
                File dest = destination(new File(context.getFilesDir(), "images"), src);
                String path;
                try {
                    // On success the source is deleted and the new path is recorded. On
                    // IOException the source stays and its own path is recorded, so no entry is
                    // ever dropped from the list.
                    FileUtils.copyFile(src, dest);
                    src.delete();
                    path = dest.getPath();
                } catch (IOException | IllegalArgumentException e) {
                    // If the copy fails keep pointing at the original file
                    // (copyFile throws IllegalArgumentException for a file copied onto itself)
                    path = src.getPath();
                }
                attachStrings.add(path);
            }

            // Copy PDFs
            for (String filePath : activity.pdfPaths) {
                Context context = activity.getApplicationContext();
                File src = new File(filePath);
                // Same handling as the photos, with files/pdfs as the target directory.
                File dest = destination(new File(context.getFilesDir(), "pdfs"), src);
                String path;
                try {
                    FileUtils.copyFile(src, dest);
                    src.delete();
                    path = dest.getPath();
                } catch (IOException | IllegalArgumentException e) {
                    // If the copy fails keep pointing at the original file
                    path = src.getPath();
                }
                pdfStrings.add(path);
            }

            // Both path lists are stored on the document before the save thread starts, so the
            // thread sees them.
            activity.document.photoPaths = DocumentRecord.join(attachStrings);
            activity.document.pdfPaths = DocumentRecord.join(pdfStrings);

            // Start a new thread to save the record
            new SaveDocumentThread(activity).start();
        }
    }

    /**
     * Where src is stored under dir: its own name, or "1_name", "2_name"... where another file
     * already has it. A file already stored there (an edited document's) maps to itself.
     */
    private static File destination(File dir, File src) {
        File dest = new File(dir, src.getName());
        for (int n = 1; dest.exists() && !dest.equals(src); n++)
            dest = new File(dir, n + "_" + src.getName());
        return dest;
    }
}
