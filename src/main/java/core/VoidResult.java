package core;

import kotlin.Unit;

/** Thin name kept for the first commit: Kotlin's Unit. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
