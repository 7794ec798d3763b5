/*
 * Lists file paths as cards that show each file's name. Tapping a card hands that File to an
 * OpenPdfFallbackListener.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.R;

import java.io.File;
import java.util.ArrayList;

public class PdfAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  // Adapter per la visualizzazione della lista dei pdf

  public ArrayList<String> paths;

  public PdfAdapter2(ArrayList<String> paths) {
    this.paths = paths;
    // Runs before the adapter is attached to any list, so only the stored paths affect the first
    // layout.
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.adapter_pdf_visualizza, viewGroup, false);
    // PdfViewHolder is the only holder created, so the cast in onBindViewHolder always holds.
    return new PdfViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    // Example: /storage/docs/report.pdf is shown as report.pdf, the text after the last slash of
    // the absolute path.
    final File file = new File(paths.get(i));
    ((PdfViewHolder) holder).nameView.setText(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1));
    ((PdfViewHolder) holder).cardView.setOnClickListener(new OpenPdfFallbackListener(file));
  }

  @Override
  public int getItemCount() {
    return paths.size();
  }

  @Override
  public long getItemId(int position) {
    // Every position gets -1, which is the value of RecyclerView.NO_ID.
    return -1;
  }

  public static class PdfViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final CardView cardView;

    public PdfViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.txt_adapter_nomepdf);
      cardView = itemView.findViewById(R.id.card_adapter_documento_pdf);
    }
  }
}
