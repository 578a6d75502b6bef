package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Thin name kept for the first commit's callers: AppCompatTextView. */
public class c0_2 extends AppCompatTextView {
    public c0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
