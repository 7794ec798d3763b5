/*
 * Shows a list of DocumentRef categories in which at most one row is selected. The selection lives
 * in selectedPosition. CategoryClickListener toggles it and then asks for a full rebind. Binding
 * animates the background and check icon of the selected row and resets every other row.
 * getSelectedItem reads the same field to return the chosen entry or null.
 */
package app.documents.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.R;

import app.model.DocumentRef;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<DocumentRef> items;
    /**
     * -1 means no row is selected; it equals RecyclerView.NO_POSITION, which getSelectedItem tests
     * against.
     */
    public int selectedPosition = -1;

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout layout;
        public final TextView nameText;
        public final ImageView checkIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_nomecategoria);
            checkIcon = itemView.findViewById(R.id.img_cart_check_true);
            layout = itemView.findViewById(R.id.layout_adapter_categoria);
        }
    }

    public CategoryAdapter(List<DocumentRef> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_categoria, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Clicks call notifyDataSetChanged, so the selected row replays both animations on every
        // rebind, not only on the click that chose it.
        if (selectedPosition == position) {
            ConstraintLayout constraintLayout = holder.layout;
            ImageView check_true = holder.checkIcon;
            int color1 = holder.itemView.getContext().getResources().getColor(R.color.white_90);
            int color2 = holder.itemView.getContext().getResources().getColor(R.color.categoriaSelezionata);

            // Blends from white_90 to categoriaSelezionata over 250 ms, and
            // BackgroundColorListener writes each frame to the row.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), color1, color2);
            colorAnimation.setDuration(250); // Durata dell'animazione in millisecondi
            colorAnimation.addUpdateListener(new BackgroundColorListener(constraintLayout));
            colorAnimation.start();

            // Grows the check icon from zero to full size around the point (24, 12), which this
            // constructor treats as absolute pixels. setFillAfter keeps the final scale after the
            // animation ends.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0, 1, 0, 1, 24, 12);
            scaleAnimation.setDuration(600);
            scaleAnimation.setInterpolator(new OvershootInterpolator());
            scaleAnimation.setFillAfter(true);
            CheckIconAnimationListener checkListener = new CheckIconAnimationListener(this, check_true);
            scaleAnimation.setAnimationListener(checkListener);
            check_true.startAnimation(scaleAnimation);

        } else {
            // Unselected rows get the plain background and a hidden check icon. This also clears
            // the look left on a recycled holder that was selected before.
            holder.layout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white_90));
            holder.checkIcon.setVisibility(View.GONE);
        }

        holder.nameText.setText(items.get(position).name);

        // Each bind creates a new listener holding this position, so a click acts on the position
        // the row had at its last bind.
        CategoryClickListener listener = new CategoryClickListener(this, position);
        holder.layout.setOnClickListener(listener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Metodo per ottenere la categoria selezionata
    public DocumentRef getSelectedItem() {
        // Returns null when nothing is selected. Otherwise the stored index is used as it is, so
        // the list must still hold that index.
        return selectedPosition != RecyclerView.NO_POSITION ? items.get(selectedPosition) : null;
    }
}
