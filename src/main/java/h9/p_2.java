package h9;

import kotlin.jvm.functions.Function2;

/** Thin name kept for the first commit's callers: Kotlin's Function2, invoked as i(a, b). */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R i(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return i(first, second);
    }
}
