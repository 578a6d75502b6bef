package y8;

import kotlin.Unit;

/** Thin name kept for the first commit's callers: Kotlin's Unit (a = Unit.INSTANCE). */
public final class i_2 {
    public static final Unit a = Unit.INSTANCE;
}
