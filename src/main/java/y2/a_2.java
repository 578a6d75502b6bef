package y2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thin name kept for the first commit's callers: Kotlin's Intrinsics (k = checkNotNullParameter,
 * d = areEqual).
 */
public final class a_2 {

    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
