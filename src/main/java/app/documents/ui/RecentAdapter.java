/*
 * Shows recent entries as cards with a name and a category. Tapping a card runs an
 * ArchiveDocumentClickListener built from this adapter and the position bound to that card.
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

public class RecentAdapter
    extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder> {

  public List<FavoriteEntry> items;


  public static class RecentViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView categoryView;
    public final ConstraintLayout cardView;

    public RecentViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.txt_recenti_nome);
      categoryView = itemView.findViewById(R.id.txt_recenti_categoria);
      cardView = itemView.findViewById(R.id.constraint_recenti);
    }
  }

  public RecentAdapter(List<FavoriteEntry> filesList) {
    // Stored as given with no notify call, so the caller must notify after any later edit to this
    // list.
    items = filesList;
  }

  @Override
  public RecentViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.adapter_recenti, parent, false);

    return new RecentViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecentViewHolder holder, int position) {
    holder.nameView.setText(items.get(position).name);
    holder.categoryView.setText(items.get(position).category);
    // The position is the one at bind time; it matches items only until the list changes and the
    // rows are bound again.
    holder.cardView.setOnClickListener(new ArchiveDocumentClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
