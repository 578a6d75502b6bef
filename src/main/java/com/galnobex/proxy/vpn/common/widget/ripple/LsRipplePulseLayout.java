/*
 * Builds, in its constructor, a filled oval view set behind the children and an animator set that
 * grows it from 60% to full size while fading it out over 1.5 seconds, repeating without end. The
 * constructor neither starts the set nor shows the view; callers drive animatorSet and
 * isAnimating.
 */
package com.galnobex.proxy.vpn.common.widget.ripple;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pulses a round glow behind its content: while animatorSet runs, rippleView grows and fades out
 * again and again. Home starts it once; isAnimating tells it is already running.
 */
public class LsRipplePulseLayout extends FrameLayout {
    public boolean isAnimating;
    public final View rippleView;
    public final AnimatorSet animatorSet = new AnimatorSet();

    public LsRipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable glow = new GradientDrawable();
        glow.setShape(GradientDrawable.OVAL);
        glow.setColor(0x663498DB);
        rippleView = new View(context);
        rippleView.setBackground(glow);
        rippleView.setVisibility(INVISIBLE);
        // Index 0 keeps the glow beneath the children added later, and filling the layout makes it
        // scale about the layout's centre.
        addView(rippleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ObjectAnimator[] pulse = {
                ObjectAnimator.ofFloat(rippleView, "scaleX", 0.6f, 1f),
                ObjectAnimator.ofFloat(rippleView, "scaleY", 0.6f, 1f),
                ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f)};
        for (ObjectAnimator animator : pulse) {
            // AnimatorSet has no repeat of its own, so each animator repeats; each cycle restarts
            // at 60% size and full opacity.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animatorSet.playTogether(pulse);
        animatorSet.setDuration(1500L);
    }
}
