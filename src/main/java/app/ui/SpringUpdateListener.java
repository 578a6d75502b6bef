/*
 * Animation update listener that keeps a reference to its SpringViewHolder; on each frame it only
 * checks that this reference is non-null.
 */
package app.ui;

import androidx.dynamicanimation.animation.DynamicAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class SpringUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final SpringViewHolder owner;

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
    }

    public SpringUpdateListener(SpringViewHolder springViewHolder) {
        owner = springViewHolder;
    }
}
