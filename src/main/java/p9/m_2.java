package p9;

import kotlin.text.StringsKt;

/** Thin name kept for the first commit's callers: c0 = CharSequence.take. */
public final class m_2 {
    public static CharSequence c0(CharSequence text, int count) {
        return StringsKt.take(text, count);
    }
}
