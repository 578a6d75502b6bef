package v;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** Thin name kept for the first commit's callers: j() = Disposables.disposed(). */
public final class d {
    public static Disposable j() {
        return Disposables.disposed();
    }

    /** u(1, f) = LazyKt.lazy(SYNCHRONIZED, f), as y8.c_2. */
    public static <T> y8.c_2<T> u(int mask, kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        return new y8.c_2<T>() {
            public T getValue() {
                return lazy.getValue();
            }

            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
