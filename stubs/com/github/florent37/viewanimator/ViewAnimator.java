// Replacement for com.github.florent37:viewanimator (not served here), on android.animation:
// each step animates one view, the steps of one chain play together, and onStop is called when
// they have all ended.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<Animator> animators = new ArrayList<>();
    private final List<Animator> step = new ArrayList<>();
    private View view;
    private AnimationListener.Stop stopListener;

    public static ViewAnimator animate(View view) {
        return new ViewAnimator().andAnimate(view);
    }

    public ViewAnimator andAnimate(View view) {
        this.view = view;
        step.clear();
        return this;
    }

    public ViewAnimator alpha(float... values) {
        return add(ObjectAnimator.ofFloat(view, View.ALPHA, values));
    }

    public ViewAnimator translationY(float... values) {
        return add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values));
    }

    /** Fades the view in while it slides from the left to its place. */
    public ViewAnimator slideRightIn() {
        alpha(0, 1);
        return add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getRight(), 0));
    }

    /** Sets the duration of the current step. */
    public ViewAnimator duration(long duration) {
        for (Animator animator : step) {
            animator.setDuration(duration);
        }
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    /**
     * In this stub, a step given no duration keeps the android.animation default of 300 ms, unlike
     * the library, which uses 3000 ms.
     */
    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
    }

    private ViewAnimator add(Animator animator) {
        animators.add(animator);
        step.add(animator);
        return this;
    }
}
