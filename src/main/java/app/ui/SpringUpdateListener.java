package app.ui;

import animation.PhysicsAnimation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spring frame-update listener tied to the holder it was created for.
 */
public final class SpringUpdateListener implements PhysicsAnimation.UpdateListener {
    public final SpringViewHolder owner;

    @Override
    public final void onUpdate(PhysicsAnimation animation, float value, float velocity) {
        // The owner is set once in the constructor and checked on every frame.
        Intrinsics.checkNotNullParameter(owner, "this$0");
    }

    public SpringUpdateListener(SpringViewHolder springViewHolder) {
        owner = springViewHolder;
    }
}
