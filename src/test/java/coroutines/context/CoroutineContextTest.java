/*
 * Exercises a coroutine-context implementation: combining elements, looking them up by key, fold
 * order and removing keys. Elements are keyed, and adding an element whose key is already present
 * drops the older element and appends the new one. The continuation interceptor is always folded
 * last, whatever order it was added in. names() turns fold order into a string, so each assertion
 * checks both what the context contains and the order it is in. Koin's global context is stopped
 * after each test.
 */
package coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineContextTest {
    /**
     * Key declares no equals, so two instances such as a and b are separate keys. The type
     * argument makes get(key) return a Named, so no cast is needed.
     */
    static final class Key implements CoroutineContext.CoroutineContextKey<Named> {
    }

    /**
     * A minimal element that carries a name, so fold output shows which element is which.
     */
    static final class Named extends AbstractContextElement {
        final String name;

        Named(Key key, String name) {
            super(key);
            this.name = name;
        }
    }

    /**
     * Registered under the shared ContinuationInterceptorKey, so the context treats it as its
     * interceptor. The test never calls its two methods; it only checks where the interceptor
     * sits.
     */
    static final class Interceptor extends AbstractContextElement implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptor.ContinuationInterceptorKey.INSTANCE);
        }

        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return null;
        }

        public void releaseContinuation(Continuation<?> continuation) {
        }
    }

    /**
     * Folds from "" and appends each element's name, or "I" for any element that is not Named,
     * followed by a space. For example, a1, b1 and the interceptor give "a1 b1 I ".
     */
    static String names(CoroutineContext context) {
        return context.fold("", (Function2<String, CoroutineContext.ContextElement, String>) (acc, element) ->
                acc + (element instanceof Named ? ((Named) element).name : "I") + " ");
    }

    /**
     * Stops Koin's global context after each test, so Koin state started in one test is not
     * carried into the next.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void combineGetFoldMinusKeepInterceptorOutermost() {
        Key a = new Key();
        Key b = new Key();
        Named a1 = new Named(a, "a1");
        Interceptor interceptor = new Interceptor();
        // assertSame checks identity: adding the empty context to a1 returns a1 itself, and so
        // does combining empty with a1.
        assertSame(a1, a1.plus(EmptyCoroutineContext.INSTANCE));
        assertSame(a1, CoroutineContext.ContextPlus.combine(EmptyCoroutineContext.INSTANCE, a1));
        // The interceptor was added before b1, yet fold order still puts it last, giving "a1 b1 I
        // ".
        CoroutineContext context = CoroutineContext.ContextPlus.combine(a1.plus(interceptor), new Named(b, "b1"));
        assertEquals("a1 b1 I ", names(context));
        assertEquals("a1", context.get(a).name);
        // a2 shares key a, so a1 is removed and a2 goes after b1 but still before the interceptor.
        context = CoroutineContext.ContextPlus.combine(context, new Named(a, "a2"));
        assertEquals("b1 a2 I ", names(context));
        assertEquals("a2 I ", names(context.minusKey(b)));
        // Removing both named keys leaves one element, and the context returned is that element
        // itself rather than a wrapper.
        assertSame(interceptor, context.minusKey(a).minusKey(b));
        // Removing an element's own key from it yields the empty-context singleton.
        assertSame(EmptyCoroutineContext.INSTANCE, interceptor.minusKey(ContinuationInterceptor.ContinuationInterceptorKey.INSTANCE));
        assertNull(EmptyCoroutineContext.INSTANCE.get(a));
    }
}
