package z;

/** Thin name kept for the first commit's callers: a notification action's remote input (never filled here). */
public final class x_2 {
}
