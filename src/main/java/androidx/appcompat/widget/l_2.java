package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Thin name kept for the first commit's callers: AppCompatEditText. */
public class l_2 extends AppCompatEditText {
    public l_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
