/*
 * Merges one element into an accumulated context and serves as the step function that
 * ContextPlus.combine passes to fold. It first drops any entry that shares the element's key, then
 * rebuilds the context with the element added and any ContinuationInterceptor kept outermost.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedContextFolder extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final CombinedContextFolder INSTANCE = new CombinedContextFolder();

    public CombinedContextFolder() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object element) {
        CoroutineContext coroutineContext;
        CoroutineContext coroutineContext2;
        CoroutineContext coroutineContext3 = (CoroutineContext) acc;
        CoroutineContext.ContextElement contextElement = (CoroutineContext.ContextElement) element;
        Intrinsics.checkNotNullParameter(coroutineContext3, "acc");
        Intrinsics.checkNotNullParameter(contextElement, "element");
        // Removing the element's key first lets the new element replace an older one with the same
        // key: acc A with key K plus element A2 with key K leaves the empty context, so the result
        // is A2 alone.
        CoroutineContext minusKey = coroutineContext3.minusKey(contextElement.getKey());
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;


        // The result is compared by identity with the shared INSTANCE, which the minusKey
        // implementations here return when nothing is left.
        if (minusKey == emptyCoroutineContext) {
            coroutineContext = contextElement;
        } else {
            int defaultPriority = ContinuationInterceptor.DEFAULT_PRIORITY;
            ContinuationInterceptor.ContinuationInterceptorKey key = ContinuationInterceptor.ContinuationInterceptorKey.INSTANCE;
            // an interceptor, if present, is moved to the outermost position
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(key);
            if (continuationInterceptor == null) {
                coroutineContext2 = new CombinedContext(minusKey, contextElement);
            } else {
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                if (minusKey2 == emptyCoroutineContext) {
                    coroutineContext2 = new CombinedContext(contextElement, continuationInterceptor);
                } else {
                    coroutineContext2 = new CombinedContext(new CombinedContext(minusKey2, contextElement), continuationInterceptor);
                }
            }
            coroutineContext = coroutineContext2;
        }
        return coroutineContext;
    }
}
