/*
 * Wraps a continuation with a dispatcher name used only in toString; the context and every resume
 * pass straight to the wrapped continuation, with no thread switch here.
 */
package dispatch;

import coroutines.context.Continuation;
import coroutines.context.CoroutineContext;

/** A continuation resumed through a named dispatcher; its text names both. */
public final class DispatchedCall<T> implements Continuation<T> {
    public final String dispatcher;
    public final Continuation<T> continuation;

    public DispatchedCall(String dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public String toString() {
        // E.g. dispatcher "io" prints DispatchedCall[io, followed by the wrapped continuation's
        // text and a closing bracket.
        return "DispatchedCall[" + dispatcher + ", " + continuation + "]";
    }
}
