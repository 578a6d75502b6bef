package lazyinit;

import core.LazyValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Thin name kept for the first commit's callers: of(f) = lazy(SYNCHRONIZED, f). */
public final class LazyInit {
    public static <T> LazyValue<T> of(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
