package h9;

import kotlin.jvm.functions.Function1;

/** Thin name kept for the first commit's callers: Kotlin's Function1. */
public interface l_2<P, R> extends Function1<P, R> {
}
