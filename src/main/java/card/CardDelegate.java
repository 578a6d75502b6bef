package card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * The card view with its background and the shadow padding last set; the served CardView keeps its
 * own delegate private.
 */
public class CardDelegate {
    public final CardView cardView;
    public Drawable cardBackground;
    public final Rect shadowPadding = new Rect();

    public CardDelegate(CardView cardView, Drawable background) {
        this.cardView = cardView;
        this.cardBackground = background;
    }

    /** Whether the card keeps its content clear of the rounded corners. */
    public boolean getPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }

    /** Records the shadow padding on each side. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
