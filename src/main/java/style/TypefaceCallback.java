package style;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the loaded typeface on one text view.
 */
public final class TypefaceCallback {
    public final TextView view;

    public TypefaceCallback(TextView view) {
        this.view = view;
    }

    public void apply(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
