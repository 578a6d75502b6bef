package h9;

import kotlin.jvm.functions.Function0;

/** Thin name kept for the first commit's callers: Kotlin's Function0, invoked as b(). */
public interface a_2<R> extends Function0<R>, callbacks.Callback {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
