// Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served): chains of property
// animations over views, played together on android.animation.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<AnimationBuilder> builders = new ArrayList<>();
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;
    private AnimatorSet animatorSet;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    void onStart(AnimationListener.Start listener) {
        startListener = listener;
    }

    void onStop(AnimationListener.Stop listener) {
        stopListener = listener;
    }

    public ViewAnimator start() {
        final View waitFor = firstViewToWaitFor();
        if (waitFor == null) {
            play();
        } else {
            // Starts once the view has been measured, so heights read in the chain are real.
            waitFor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    waitFor.getViewTreeObserver().removeOnPreDrawListener(this);
                    play();
                    return true;
                }
            });
        }
        return this;
    }

    public void cancel() {
        if (animatorSet != null) animatorSet.cancel();
    }

    private View firstViewToWaitFor() {
        for (AnimationBuilder builder : builders) {
            if (!builder.waitForHeight) continue;
            for (View view : builder.views) {
                if (view.getHeight() == 0) return view;
            }
        }
        return null;
    }

    private void play() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            animators.addAll(builder.createAnimators());
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
        animatorSet.start();
    }
}
