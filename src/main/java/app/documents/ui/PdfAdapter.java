/*
 * Lists PDF file paths as cards showing each file's name, each with a delete button, plus a
 * separate TextView shown when the list is empty. Clicking a card opens the file through
 * OpenPdfListener. The delete button goes to DeletePdfListener, which edits pdfPaths and
 * removedPaths directly and shows the empty view when the list runs out. The constructor sets the
 * empty view's starting visibility.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.R;

import java.io.File;
import java.util.ArrayList;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.PdfViewHolder> {
    public ArrayList<String> pdfPaths;
    /**
     * Paths deleted through this adapter, in the order they were removed; it starts empty.
     */
    public final ArrayList<String> removedPaths;
    /**
     * Visible when there are no PDFs and hidden otherwise. It is set at construction and by
     * DeletePdfListener after a delete.
     */
    public final TextView emptyView;

    public static class PdfViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView deleteButton;
        public final CardView card;

        public PdfViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_adapter_nomepdf);
            deleteButton = itemView.findViewById(R.id.btn_deletepdf);
            card = itemView.findViewById(R.id.card_adapter_documento_pdf);
        }
    }

    public PdfAdapter(ArrayList<String> pdfPaths, TextView emptyView) {
        this.pdfPaths = pdfPaths;
        this.emptyView = emptyView;
        this.removedPaths = new ArrayList<>();
        updateEmptyState();
    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pdf, parent, false);
        return new PdfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PdfViewHolder holder, int position) {
        File pdfFile = new File(pdfPaths.get(position));
        // Shows only the text after the last '/', so "/data/x/report.pdf" shows as "report.pdf".
        holder.nameText.setText(pdfFile.getAbsolutePath().substring(pdfFile.getAbsolutePath().lastIndexOf("/") + 1));

        OpenPdfListener listener = new OpenPdfListener(pdfFile);
        holder.card.setOnClickListener(listener);
        // The listener keeps this bind's position; a delete rebinds all remaining rows, which
        // refreshes it.
        holder.deleteButton.setOnClickListener(new DeletePdfListener(this, position));
    }

    @Override
    public int getItemCount() {
        return pdfPaths.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports -1, the value of RecyclerView.NO_ID.
        return -1;
    }

    public final void updateEmptyState() {
        // For example, three paths hide the message and zero paths show it.
        emptyView.setVisibility(pdfPaths.size() > 0 ? View.GONE : View.VISIBLE);
    }

}
