package app.core;

import android.view.View;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Click listener attached to the date set label, it opens the date picker dialog.
 */
public final class OpenDatePickerListener implements View.OnClickListener {
    public final NuovoDocumentoActivity activity;

    /**
     * Construct the click listener on the document activity.
     *
     * @param activity {@link NuovoDocumentoActivity}.
     */
    public OpenDatePickerListener(final NuovoDocumentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Method invoked when the user taps the view, it opens the date picker.
     *
     * @param v View.
     */
    @Override
    public void onClick(View v) {
        // Built the same way as in OpenDatePickerClickListener: a new fragment on every tap,
        // handed the document and the four date views.
        NuovoDocumentoActivity.DatePickerFragment datePickerFragment = new NuovoDocumentoActivity.DatePickerFragment(activity.document, activity.changeDateButton, activity.removeDateButton, activity.dateUnsetLayout, activity.dateSetLayout);
        datePickerFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
