/*
 * Stores a context as a chain: each node pairs its newest element with the rest on its left, so
 * lookups find the newest match first.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

/**
 * A context of two or more elements: element is the one added last, left holds the others.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContext.ContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContext.ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        // Folds the left part first, so this element is applied last.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public <E extends ContextElement> E get(CoroutineContextKey<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Keeps this when nothing was removed, and drops the node when the left becomes empty,
        // leaving the bare element.
        return newLeft == left ? this : newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
