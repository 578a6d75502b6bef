/*
 * Holds a cast function and the root of a chain of keys, so keys built on a base key all resolve
 * to one top key.
 */
package coroutines.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey<B extends CoroutineContext.ContextElement, E extends B> implements CoroutineContext.CoroutineContextKey<E> {
    public final Function1<CoroutineContext.ContextElement, E> safeCast;
    public final CoroutineContext.CoroutineContextKey<?> topKey;

    public AbstractContextKey(CoroutineContext.CoroutineContextKey<B> coroutineContextKey, Function1<? super CoroutineContext.ContextElement, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(coroutineContextKey, "baseKey");
        this.safeCast = (Function1<CoroutineContext.ContextElement, E>) (Function1) safeCast;
        // Chains collapse to their root: with a plain key K0, K1 built on K0 gets topKey K0, and
        // K2 built on K1 copies K1's topKey, which is also K0.
        this.topKey = coroutineContextKey instanceof AbstractContextKey ? ((AbstractContextKey)coroutineContextKey).topKey : coroutineContextKey;
    }
}
