/*
 * Shows scanned entries as search results with a name and a category. Tapping a card runs a
 * ScanDocumentClickListener built from this adapter and the position bound to that card.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.R;

import java.util.List;

public class SearchAdapter
    extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

  public List<FavoriteEntry> items;

  public static class SearchViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView categoryView;
    public final ConstraintLayout cardView;

    public SearchViewHolder(View itemView) {
      super(itemView);
      // Uses the same view IDs as the favorites holder, but looks them up inside the
      // adapter_ricerca layout inflated below.
      nameView = itemView.findViewById(R.id.txt_search_result_nome);
      categoryView = itemView.findViewById(R.id.txt_search_result_categoria);
      cardView = itemView.findViewById(R.id.constraint_search_result);
    }
  }

  public SearchAdapter(List<FavoriteEntry> scannedList) {
    // Stored as given with no notify call, so the caller must notify after any later edit to this
    // list.
    items = scannedList;
  }

  @Override
  public SearchAdapter.SearchViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.adapter_ricerca, parent, false);

    return new SearchAdapter.SearchViewHolder(view);
  }

  @Override
  public void onBindViewHolder(SearchViewHolder holder, int position) {
    holder.nameView.setText(items.get(position).name);
    holder.categoryView.setText(items.get(position).category);
    // The position is fixed at bind time and matches items only until the list changes and the
    // rows are bound again.
    holder.cardView.setOnClickListener(new ScanDocumentClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
