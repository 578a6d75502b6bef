/*
 * A Drawable that fills one rounded rectangle, boundsF, in a single colour. onBoundsChange
 * rebuilds boundsF through updateBounds on each resize. Only updateBounds reads radius, elevation,
 * useCompatPadding and preventCornerOverlap when sizing the rectangle. After changing any of
 * these, a caller must call updateBounds(null) before the next draw sees the change.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle in one colour, inset by the shadow padding when the card
 * uses compat padding.
 */
public class RoundRectBackground extends Drawable {
    public float radius;
    public float elevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final RectF boundsF = new RectF();
    /**
     * Anti-aliasing smooths the curved corners.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public RoundRectBackground(int color, float radius, float elevation) {
        paint.setColor(color);
        this.radius = radius;
        this.elevation = elevation;
    }

    /** Recomputes the drawn rectangle from bounds, or from the current bounds when null. */
    public void updateBounds(Rect bounds) {
        Rect rect = bounds != null ? bounds : getBounds();
        boundsF.set(rect.left, rect.top, rect.right, rect.bottom);
        if (useCompatPadding) {
            // Example: radius 8, elevation 4, corner overlap prevented. Horizontal inset = 4 + (1
            // − 0.707) × 8 ≈ 6.34, and vertical inset = 6 + 2.34 ≈ 8.34. A 100×100 bounds box then
            // shrinks to about 87.3 × 83.3.
            boundsF.inset(ShadowPadding.horizontal(radius, elevation, preventCornerOverlap),
                    ShadowPadding.vertical(radius, elevation, preventCornerOverlap));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour's alpha, so whatever lies behind the card is
        // drawn first.
        return PixelFormat.TRANSLUCENT;
    }
}
