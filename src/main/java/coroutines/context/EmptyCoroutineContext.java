/*
 * Acts as the context with no elements: folding returns the seed untouched, every lookup finds
 * nothing, and removing a key returns the same object. ContextPlus.combine and
 * CombinedContextFolder test for it by identity with INSTANCE.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <R> R fold(R initial, Function2 < ? super R, ? super CoroutineContext.ContextElement, ? extends R > operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public <E extends CoroutineContext.ContextElement> E get(CoroutineContext.CoroutineContextKey <E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    /**
     * The hash is fixed at 0; equals is not overridden, so equality stays identity.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.CoroutineContextKey<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
