package core;

import kotlin.Lazy;

/** Thin name kept for the first commit's callers: Kotlin's Lazy. */
public interface LazyValue<T> extends Lazy<T> {
}
