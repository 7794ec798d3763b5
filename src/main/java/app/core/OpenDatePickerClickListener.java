package app.core;

import android.view.View;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Create an instance of the frament that gets the date and streams it back to the document and views.
 */
public final class OpenDatePickerClickListener implements View.OnClickListener {
    public final NuovoDocumentoActivity activity;

    /**
     * Construct the click listener on the document activity.
     *
     * @param activity {@link NuovoDocumentoActivity}.
     */
    public OpenDatePickerClickListener(final NuovoDocumentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Method invoked when the user taps the view, it opens the date picker.
     *
     * @param v View.
     */
    @Override
    public void onClick(View v) {
        // A new fragment is built on every tap. It is handed the document plus both date buttons
        // and both date layouts at construction.
        NuovoDocumentoActivity.DatePickerFragment datePickerFragment = new NuovoDocumentoActivity.DatePickerFragment(activity.document, activity.changeDateButton, activity.removeDateButton, activity.dateUnsetLayout, activity.dateSetLayout);
        datePickerFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
