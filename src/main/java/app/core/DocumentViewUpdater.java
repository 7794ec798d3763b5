/*
 * Fills the document screen on the UI thread from the activity's selectedDocument and the category
 * loaded with it. Text views get the title, last-modified date, category name and notes. The exam
 * date, notes, photo and PDF rows are hidden when their data is absent. The photo slider adapter
 * is refreshed only when its path list differs, while the PDF adapter is refreshed every time PDFs
 * exist.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import apace.mymedicalreports.R;
import apace.mymedicalreports.VisualizzaDocumentoActivity;

import app.model.DocumentRecord;
import app.model.DocumentRef;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class DocumentViewUpdater implements Runnable {
    public final DocumentLoaderThread loader;
    public final DocumentRef category;

    @Override
    public final void run() {
        VisualizzaDocumentoActivity activity = loader.activity;

        final DocumentRecord selectedDocument = activity.selectedDocument;
        TextView titolo = activity.findViewById(R.id.txt_visualizza_titolodoc);
        TextView data = activity.findViewById(R.id.txt_visualizza_data);
        TextView categoria = activity.findViewById(R.id.txt_visualizza_categoria);
        TextView note = activity.findViewById(R.id.txt_visualizza_note);
        TextView dataesame = activity.findViewById(R.id.txt_visualizza_dataesame);
        LinearLayout dataesamelayout = activity.findViewById(R.id.layout_dataesame);
        LinearLayout notelayout = activity.findViewById(R.id.layout_visualizza_note);

        titolo.setText(selectedDocument.title);

        java.sql.Date sqlDate = selectedDocument.lastModifiedDate;
        // Dates appear as a two-digit day, a two-digit month and a four-digit year, separated by
        // slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTime(sqlDate);
        // The date is formatted straight from the stored date, not from the Calendar.
        data.setText(sdf.format(sqlDate));

        java.sql.Date sqlDateEsame = selectedDocument.examDate;
        // With no exam date the whole exam-date row is hidden, so no empty value is shown.
        if (sqlDateEsame == null) {
            dataesamelayout.setVisibility(View.GONE);
        } else {
            dataesamelayout.setVisibility(View.VISIBLE);
            dataesame.setText(sdf.format(sqlDateEsame));
        }

        // category must be non-null here; it is the row DocumentLoaderThread found for the
        // document's categoryId.
        categoria.setText(category.name);

        // Notes count as missing only when null or exactly empty, so whitespace-only text still
        // shows the notes row.
        if (selectedDocument.description == null || selectedDocument.description.equals("")) {
            notelayout.setVisibility(View.GONE);
        } else {
            notelayout.setVisibility(View.VISIBLE);
            note.setText(selectedDocument.description);
        }

        LinearLayout sliderlayout = activity.findViewById(R.id.layout_photoslider);
        int photoListSize = selectedDocument.getPhotoList().size();
        // With zero photos the whole slider row is hidden and the adapter is left as it was.
        if (photoListSize > 0) {
            sliderlayout.setVisibility(View.VISIBLE);
            // Comparing with the adapter's current paths avoids resetting the slider and its
            // position when the list has not changed.
            if (!selectedDocument.getPhotoList().equals(activity.sliderAdapter.paths)) {
                activity.sliderAdapter.paths = selectedDocument.getPhotoList();
                activity.sliderAdapter.notifyDataSetChanged();
            }
        } else {
            sliderlayout.setVisibility(View.GONE);
        }

        final ArrayList<String> arrayPdf = selectedDocument.getPdfList();

        int pdfListSize = arrayPdf.size();
        // Unlike photos, PDF paths are reassigned and the adapter notified every time at least one
        // PDF exists.
        if (pdfListSize == 0) {
            activity.pdfLayout.setVisibility(View.GONE);
        } else {
            activity.pdfLayout.setVisibility(View.VISIBLE);
            activity.pdfAdapter.paths = arrayPdf;
            activity.pdfAdapter.notifyDataSetChanged();
        }

        // The separator follows the raw photoPaths string and shows only when it is non-empty.
        if (!selectedDocument.photoPaths.equals("")) {
            activity.separatorImage.setVisibility(View.VISIBLE);
        } else {
            activity.separatorImage.setVisibility(View.GONE);
        }
    }

    public DocumentViewUpdater(DocumentLoaderThread loader, DocumentRef category) {
        this.loader = loader;
        this.category = category;
    }
}
