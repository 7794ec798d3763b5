// Stand-in for Material's FloatingActionButton (com.google.android.material.floatingactionbutton): an ImageButton that keeps
// the listeners of its hide and show animations.
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionButton extends ImageButton {
    /**
     * These listeners are kept but never called here; Material's button calls them as its hide and
     * show animations run.
     */
    final List<Animator.AnimatorListener> hideListeners = new ArrayList<>();
    final List<Animator.AnimatorListener> showListeners = new ArrayList<>();

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a listener of the hide animation. */
    public void addOnHideAnimationListener(Animator.AnimatorListener listener) {
        hideListeners.add(listener);
    }

    /** Adds a listener of the show animation. */
    public void addOnShowAnimationListener(Animator.AnimatorListener listener) {
        showListeners.add(listener);
    }
}
