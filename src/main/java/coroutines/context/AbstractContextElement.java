/*
 * Gives a context element a fixed key and routes fold, get, minusKey and plus to the shared
 * helpers in ContextElementDefaults, so a subclass only has to pass its key to the constructor. A
 * lone element behaves as a one-entry context: get and minusKey compare against the stored key,
 * and plus hands off to ContextPlus.combine.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.ContextElement {
    private final CoroutineContext.CoroutineContextKey<?> key;

    public AbstractContextElement(CoroutineContext.CoroutineContextKey<?> key) {
        // The key must be non-null because every lookup and removal compares it by equality.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.ContextElement, ? extends R> operation) {
        return CoroutineContext.ContextElement.ContextElementDefaults.foldOf(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.ContextElement> E get(CoroutineContext.CoroutineContextKey<E> coroutineContextKey) {
        return CoroutineContext.ContextElement.ContextElementDefaults.getOf(this, coroutineContextKey);
    }

    @Override
    public CoroutineContext.CoroutineContextKey<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.CoroutineContextKey<?> coroutineContextKey) {
        return CoroutineContext.ContextElement.ContextElementDefaults.minusKeyOf(this, coroutineContextKey);
    }

    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.ContextElement.ContextElementDefaults.plusOf(this, coroutineContext);
    }
}
