package animation;

/**
 * Thin names kept for the first commit's spring code (dynamicanimation's DynamicAnimation roles):
 * the animated properties and the frame listener.
 */
public final class PhysicsAnimation {
    public static final Property ROTATION_PROPERTY = new Property("rotation");
    public static final Property ROTATION_X_PROPERTY = new Property("rotationX");
    public static final Property ROTATION_Y_PROPERTY = new Property("rotationY");
    public static final Property ALPHA_PROPERTY = new Property("alpha");
    public static final Property PRIMARY_PROPERTY = ROTATION_PROPERTY;
    public static final Property SECONDARY_PROPERTY = new Property("translationY");
    public static final Property FALLBACK_PROPERTY = new Property("scaleX");

    /** A view property a spring animates, by its name. */
    public static final class Property {
        public final String name;

        public Property(String name) {
            this.name = name;
        }
    }

    /** Told of each frame: the value and velocity the spring has reached. */
    public interface UpdateListener {
        void onUpdate(PhysicsAnimation animation, float value, float velocity);
    }
}
