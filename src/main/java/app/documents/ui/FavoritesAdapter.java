/*
 * Shows favorite entries as cards with a name and a category. Tapping a card runs a
 * ReportDocumentClickListener that was built with this adapter and the position bound to that
 * card.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritesAdapter
    extends RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder> {

  public List<FavoriteEntry> items;

  public static class FavoritesViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView categoryView;
    public final ConstraintLayout cardView;

    public FavoritesViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.txt_search_result_nome);
      categoryView = itemView.findViewById(R.id.txt_search_result_categoria);
      cardView = itemView.findViewById(R.id.constraint_search_result);
    }
  }

  public FavoritesAdapter(List<FavoriteEntry> favoritesList) {
    // The list is stored as given and nothing is notified, so later changes to it show only after
    // a notify call.
    items = favoritesList;
  }

  /**
   * Replaces the whole list and redraws every row, unlike the constructor, which does not notify.
   */
  public void updateList(ArrayList<FavoriteEntry> list) {
    items = list;
    notifyDataSetChanged();
  }

  @Override
  public FavoritesAdapter.FavoritesViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.adapter_preferiti, parent, false);

    return new FavoritesAdapter.FavoritesViewHolder(view);
  }

  @Override
  public void onBindViewHolder(FavoritesViewHolder holder, int position) {
    holder.nameView.setText(items.get(position).name);
    holder.categoryView.setText(items.get(position).category);
    // The position is fixed at bind time; the notifyDataSetChanged in updateList rebinds the
    // visible rows, so their listeners receive the new positions.
    holder.cardView.setOnClickListener(new ReportDocumentClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
