/*
 * Declares a context element that wraps continuations and later releases them, and that a context
 * stores under the single ContinuationInterceptorKey instance.
 */
package coroutines.context;

public interface ContinuationInterceptor extends CoroutineContext.ContextElement {
    int DEFAULT_PRIORITY = initDefaultPriority();

    static int initDefaultPriority() {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseContinuation(Continuation<?> continuation);

    /**
     * CombinedContextFolder finds interceptors through INSTANCE; the class defines no equals, so a
     * lookup must pass this same object.
     */
    public static final class ContinuationInterceptorKey implements CoroutineContext.CoroutineContextKey<ContinuationInterceptor> {
        public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
    }
}
