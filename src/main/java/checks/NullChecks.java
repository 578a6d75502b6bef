package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thin name kept for the first commit's callers: the checks are Kotlin's Intrinsics.
 */
public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
