/*
 * Declares a callback that exposes its context and is resumed with a single untyped result object.
 */
package coroutines.context;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object object);
}
