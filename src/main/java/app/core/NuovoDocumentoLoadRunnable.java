/*
 * Fills the document editor's views from the loaded document: the title, the note, the selected
 * category, the photo list and its placeholder, the exam date controls and the PDF paths.
 * originalPhotos receives a separate copy of the photo list.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import apace.mymedicalreports.NuovoDocumentoActivity.DataLoader;
import apace.mymedicalreports.R;

import app.model.DocumentRef;
import app.documents.ui.CategoryAdapter;
import app.documents.ui.PhotoAdapter;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class NuovoDocumentoLoadRunnable implements Runnable {
    public final DataLoader loader;

    @Override
    public final void run() {
        ((EditText) loader.activity.findViewById(R.id.editxt_titolo_documento)).setText(loader.activity.document.title);
        // A null or empty description leaves the note field unchanged.
        if (!(loader.activity.document.description == null || loader.activity.document.description.equals(""))) {
            loader.activity.noteEditText.setText(loader.activity.document.description);
        }
        CategoryAdapter categoryAdapter = loader.activity.categoryAdapter;
        int selectedCat = loader.activity.document.categoryId;
        // Selects the category whose id equals the document's categoryId. If none matches, the
        // selection stays as it was.
        for (DocumentRef item : categoryAdapter.items) {
            if (item.id == selectedCat) {
                // With category ids 4, 7 and 9 and a categoryId of 7, selectedPosition becomes 1.
                // The loop does not stop, so a later matching item would override an earlier one.
                categoryAdapter.selectedPosition = categoryAdapter.items.indexOf(item);
            }
        }
        categoryAdapter.notifyDataSetChanged();
        PhotoAdapter photoAdapter = loader.activity.photoAdapter;
        // The adapter must receive the photo list before its size is read below.
        photoAdapter.photoPaths = loader.activity.document.getPhotoList();
        photoAdapter.notifyDataSetChanged();
        int size = photoAdapter.photoPaths.size();
        // The empty-photos placeholder is hidden when there are photos and shown otherwise.
        photoAdapter.emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        // A new ArrayList copy, so later edits to the adapter's photoPaths leave this snapshot of
        // the loaded photos unchanged.
        loader.activity.originalPhotos = new ArrayList(loader.activity.document.getPhotoList());
        // Without an exam date, the date layouts and the remove button keep whatever state they
        // already had.
        if (loader.activity.document.examDate != null) {
            loader.activity.dateSetLayout.setVisibility(View.VISIBLE);
            loader.activity.dateUnsetLayout.setVisibility(View.GONE);
            Date data = loader.activity.document.examDate;
            // Two-digit day and month, then a four-digit year, in the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(data);
            String dateText = sdf.format(data);
            loader.activity.changeDateButton.setText(dateText);
            loader.activity.removeDateButton.setEnabled(true);
            loader.activity.removeDateButton.setAlpha(1.0f);
        }
        // pdfPaths must be set before updatePdfCounter runs, so that the counter reflects the
        // loaded PDFs.
        loader.activity.pdfPaths = loader.activity.document.getPdfList();
        loader.activity.updatePdfCounter();
    }

    public NuovoDocumentoLoadRunnable(DataLoader loader) {
        super();
        this.loader = loader;
    }
}
