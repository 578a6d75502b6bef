package coroutines.context;

import h9.l_2;

public abstract class AbstractContextKey<B extends CoroutineContext.ContextElement, E extends B> implements CoroutineContext.CoroutineContextKey<E> {
    public final l_2<CoroutineContext.ContextElement, E> safeCast;
    public final CoroutineContext.CoroutineContextKey<?> topKey;

    public AbstractContextKey(CoroutineContext.CoroutineContextKey<B> coroutineContextKey, l_2<? super CoroutineContext.ContextElement, ? extends E> safeCast) {
        y2.a_2.k(coroutineContextKey, "baseKey");
        this.safeCast = (l_2<CoroutineContext.ContextElement, E>) (l_2) safeCast;
        // Flattens chains: a key built on another AbstractContextKey takes that key's topKey, so
        // every level shares one root base key.
        this.topKey = coroutineContextKey instanceof AbstractContextKey ? ((AbstractContextKey)coroutineContextKey).topKey : coroutineContextKey;
    }
}
