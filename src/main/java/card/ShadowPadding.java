package card;

/**
 * The space a card's shadow takes on each side: the elevation (one and a half times on top and
 * bottom), plus the part of a corner that sticks out when corners must not overlap the content.
 */
public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float horizontal(float cornerRadius, float elevation, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (elevation + (1 - COS_45) * cornerRadius) : elevation;
    }

    public static float vertical(float cornerRadius, float elevation, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (elevation * 1.5f + (1 - COS_45) * cornerRadius) : elevation * 1.5f;
    }
}
