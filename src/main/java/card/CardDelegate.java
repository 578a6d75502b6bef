package card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * The card view with its background (a) and the shadow padding last set (b); the served CardView
 * keeps its own delegate private.
 */
public class CardDelegate {
    public final CardView cardView;
    public Drawable a;
    public final Rect shadowPadding = new Rect();

    public CardDelegate(CardView cardView, Drawable background) {
        this.cardView = cardView;
        this.a = background;
    }

    /** Whether the card keeps its content clear of the rounded corners. */
    public boolean a() {
        return cardView.getPreventCornerOverlap();
    }

    /** Records the shadow padding on each side. */
    public void b(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
