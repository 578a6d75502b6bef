package res;

import com.galnobex.proxy.vpn.R;

/** Thin name kept for the first commit's callers: the app's R.styleable arrays. */
public final class Styleables {
    public static final int[] LsTextView = R.styleable.LsTextView;
    public static final int[] LsPreferenceView = R.styleable.LsPreferenceView;
}
