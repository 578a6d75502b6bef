package util;

import android.util.TypedValue;
import android.widget.TextView;

public final class Extensions {
    /** Sets the text size to a dimension resource, in pixels. */
    public static void setTextSizeRes(TextView view, int dimenRes) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(dimenRes));
    }
}
