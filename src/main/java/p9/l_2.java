package p9;

import kotlin.text.StringsKt;

/**
 * Thin name kept for the first commit's callers: R = CharSequence.lastIndexOf(char); mask bit 2
 * means "from the end" as the default start, bit 4 "case-sensitive" as the default.
 */
public final class l_2 {
    public static int R(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }

    /** Y = CharSequence.split(delimiters, ignoreCase, limit), keeping empty fields; the mask is Kotlin's default-argument mask. */
    public static java.util.List<String> Y(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
