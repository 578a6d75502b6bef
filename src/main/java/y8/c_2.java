package y8;

import kotlin.Lazy;

/** Thin name kept for the first commit's callers: Kotlin's Lazy. */
public interface c_2<T> extends Lazy<T> {
}
