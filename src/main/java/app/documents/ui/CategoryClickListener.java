/*
 * Toggles one CategoryAdapter row's selection on click, then rebinds every row so that both the
 * old and the new selection redraw.
 */
package app.documents.ui;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Clicking the row that is already selected sets -1 and clears the selection. For example,
        // with 2 selected, clicking 2 gives -1 and clicking 3 gives 3.
        int i = owner.selectedPosition == this.position ? -1 : this.position;
        this.owner.selectedPosition = i;
        owner.notifyDataSetChanged();
    }

    public CategoryClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
