package coroutines.context;

import kotlin.jvm.functions.Function2;

/**
 * When built through ContextPlus.combine, a context holds at most one element per key, because
 * adding an element first removes that key.
 */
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
                y2.a_2.k(operation, "operation");
                return operation.invoke(initial, element);
            }

            public static <E extends ContextElement> E getOf(ContextElement element, CoroutineContextKey <E> key) {
                y2.a_2.k(key, "key");
                Object obj = !y2.a_2.d(element.getKey(), key) ?
                        null : element;
                return (E) obj;
            }

            public static CoroutineContext minusKeyOf(ContextElement element, CoroutineContextKey<?> key) {
                y2.a_2.k(key, "key");
                return y2.a_2.d(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plusOf(CoroutineContext.ContextElement left, CoroutineContext context) {
                y2.a_2.k(context, "context");
                return ContextPlus.combine(left, context);
            }
        }
    }

    final class ContextPlus {

        public static CoroutineContext combine(CoroutineContext left, CoroutineContext right) {
            // Adding the empty instance returns left itself. Otherwise each element of right is
            // folded onto left, so on a key clash right's element wins.
            return right != EmptyCoroutineContext.INSTANCE ? (CoroutineContext)right.fold(left, CombinedContextFolder.INSTANCE) : left;
        }
    }
}
