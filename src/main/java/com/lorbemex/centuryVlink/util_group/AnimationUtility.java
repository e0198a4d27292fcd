/*
 * Animates a view's layout height open or shut, and rotates views, using the platform's short
 * animation time. One shared instance keeps, per view, the height animator now running, so a new
 * expand or collapse first cancels the old one. Each frame writes the animated value into the
 * view's own LayoutParams and re-applies them, and each height animation ends with the height back
 * at WRAP_CONTENT.
 */
package com.lorbemex.centuryVlink.util_group;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Expand/collapse (height) and rotation animations for the collapsible sections.
 * expand() makes the view VISIBLE at once; collapse() sets it GONE when its animation ends.
 */
public class AnimationUtility {

    private static AnimationUtility instance;

    /**
     * Read once from config_shortAnimTime; the first caller's context fixes it for every later
     * animation.
     */
    private final long duration;
    /** Height animation currently running on each view, cancelled when a new one starts. */
    private final WeakHashMap<View, Animator> running = new WeakHashMap<>();

    private AnimationUtility(Context context) {
        duration = context.getApplicationContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
    }

    public static synchronized AnimationUtility getInstance(Context context) {
        if (instance == null) {
            instance = new AnimationUtility(context);
        }
        return instance;
    }

    /**
     * Shows the view and grows its height from 0 to its wrap_content height.
     */
    public void expand(final View view) {
        // Cancelling a running collapse fires its end listener at once, which resets the height to
        // WRAP_CONTENT before it is set to 0 below.
        cancelRunning(view);
        // Measuring at the parent's exact width lets wrapping text take its real height: a 1080 px
        // wide parent measures the view at 1080 px, while a parent not yet laid out has width 0
        // and the width is left unspecified.
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        final ViewGroup.LayoutParams params = view.getLayoutParams();
        view.setVisibility(View.VISIBLE);
        // With no layout params or a zero measured height there is nothing to animate, so the view
        // is just shown at its current height.
        if (params == null || targetHeight <= 0) {
            return;
        }
        params.height = 0;
        view.setLayoutParams(params);

        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // WRAP_CONTENT lets the view resize later when its content changes; this also runs
                // when a collapse cancels the expand.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
                running.remove(view);
            }
        });
        running.put(view, animator);
        animator.start();
    }

    /**
     * Shrinks the view's height to 0, then hides it (GONE). A view that is not visible stays as it is.
     */
    public void collapse(final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        cancelRunning(view);
        // A view not yet laid out reports height 0, so its last measured height is used as the
        // starting point.
        final int initialHeight = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || initialHeight <= 0) {
            view.setVisibility(View.GONE);
            return;
        }

        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Set when an expand cancels this collapse, so the view is not hidden after the expand
            // has shown it.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(view);
                if (!cancelled) {
                    view.setVisibility(View.GONE);
                }
                // Restored even when the view is hidden, so the view does not keep height 0 if it
                // is later made visible another way.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        running.put(view, animator);
        animator.start();
    }

    /**
     * Rotates the view from fromDegrees to toDegrees; the end angle is kept.
     */
    public void rotationAnimation(View view, float fromDegrees, float toDegrees) {
        // Not kept in the running map, so overlapping rotations on one view are not cancelled
        // here.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees);
        animator.setDuration(duration);
        animator.start();
    }

    private void cancelRunning(View view) {
        Animator previous = running.remove(view);
        if (previous != null) {
            previous.cancel();
        }
    }
}
