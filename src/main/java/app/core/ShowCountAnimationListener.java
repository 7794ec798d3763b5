package app.core;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Animation listener that set the new text of the select photos label and returns a slide-in.
 */
public class ShowCountAnimationListener implements Animation.AnimationListener {
    public final TextView textView;
    public final TranslateAnimation animation;
    public final int count;

    /**
     * Construct the listener adding a reference for the label and the count to insert in the label at the end of animation.
     *
     * @param activity  The calling activity.
     * @param textView  TextView reference.
     * @param animation Animation to do.
     * @param count     Number to use for the counter.
     */
    public ShowCountAnimationListener(NuovoDocumentoActivity activity, final TextView textView, final TranslateAnimation animation, final int count) {
        // The activity argument is not kept. The stored animation is the one to play after this
        // one ends, not the animation this listener is attached to.
        this.textView = textView;
        this.animation = animation;
        this.count = count;
    }

    /**
     * Does nothing.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Starts a new animation to return the counter back and then set its text.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The return slide starts and the text changes in the same callback, so the new count is
        // shown as the label slides back. For example, a count of 3 is shown as "3".
        textView.startAnimation(this.animation);
        textView.setText(String.valueOf(count));
    }

    /**
     * Does nothing.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
