package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Thin name kept for the first commit's callers: LinearLayoutCompat. */
public class l0_2 extends LinearLayoutCompat {
    public l0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
