/*
 * Defines a keyed collection of context elements that can be folded over, queried by key and
 * shrunk by key. A single element counts as a context of its own, with its behaviour supplied by
 * ContextElementDefaults, and ContextPlus joins two contexts by folding the right one into the
 * left.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {

    < R > R fold(R initial, Function2 < ? super R, ? super ContextElement, ? extends R > operation);

    <E extends ContextElement> E get(CoroutineContextKey <E> key);

    CoroutineContext minusKey(CoroutineContextKey<?> key);

    interface CoroutineContextKey < E extends ContextElement > {
    }

    interface ContextElement extends CoroutineContext {

        @Override
        <E extends ContextElement> E get(CoroutineContextKey <E> key);

        CoroutineContextKey<?> getKey();

        final class ContextElementDefaults {


            public static <R> R foldOf(ContextElement element, R initial, Function2 < ? super R, ? super ContextElement, ? extends R > operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, element);
            }

            public static <E extends ContextElement> E getOf(ContextElement element, CoroutineContextKey <E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Intrinsics.areEqual is a null-safe equals, so the element answers only for a key
                // equal to its own; the cast to E is unchecked.
                Object obj = !Intrinsics.areEqual(element.getKey(), key) ?
                        null : element;
                return (E) obj;
            }

            public static CoroutineContext minusKeyOf(ContextElement element, CoroutineContextKey<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key leaves the shared empty context, and any other
                // key leaves the element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plusOf(CoroutineContext.ContextElement left, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return ContextPlus.combine(left, context);
            }
        }
    }

    final class ContextPlus {

        public static CoroutineContext combine(CoroutineContext left, CoroutineContext right) {
            // Each element of right is folded into left, so right wins on shared keys. For
            // example, element A on the left and element B of another key fold once into
            // CombinedContext(A, B).
            return right != EmptyCoroutineContext.INSTANCE ? (CoroutineContext)right.fold(left, CombinedContextFolder.INSTANCE) : left;
        }
    }
}
