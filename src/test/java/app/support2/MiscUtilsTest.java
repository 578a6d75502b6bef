/*
 * Checks the small MiscUtils helpers one after another: hex digit values, list-to-array copies,
 * class and identity-hash names, the string forms of continuations, a retry after a
 * SecurityException, and memoizing supplier wrappers. It also reads the metadata table of a
 * hand-built font buffer and covers card radius, elevation and shadow padding. Counter returns a
 * higher number on each call, so a memoized wrapper shows up as the same number coming back twice.
 */
package app.support2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.cardview.widget.CardView;

import card.CardDelegate;
import card.RoundRectBackground;
import coroutines.context.Continuation;
import coroutines.context.CoroutineContext;
import coroutines.context.EmptyCoroutineContext;
import dispatch.DispatchedCall;
import measurement.MemoizingSupplier;
import measurement.NonSerializableMemoizingSupplier;
import measurement.ValueSupplier;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {
    /**
     * Serializable, so wrapSerializable picks MemoizingSupplier for it. Its calls return 1, 2, 3
     * and so on.
     */
    static final class Counter implements ValueSupplier, Serializable {
        int calls;

        public Object get() {
            return ++calls;
        }
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void helpersDoWhatTheirCodeSays() throws Exception {
        // Both lower- and upper-case letters are accepted: 'b' gives 11 and 'F' gives 15.
        assertEquals(11, MiscUtils.hexDigitValue('b'));
        assertEquals(15, MiscUtils.hexDigitValue('F'));
        assertArrayEquals(new Object[] {1, 2, 3}, MiscUtils.toObjectArray(Arrays.asList(1, 2, 3)));
        // The target has three slots for two elements. The same array is returned with the
        // elements copied in, and the slot after the last element is set to null, as
        // Collection.toArray(T[]) does.
        String[] target = {"x", "x", "x"};
        assertSame(target, MiscUtils.toTypedArray(Arrays.asList("a", "b"), target));
        assertArrayEquals(new String[] {"a", "b", null}, target);
        Object plain = new Object();
        assertEquals("Object", MiscUtils.getSimpleClassName(plain));
        assertEquals(Integer.toHexString(System.identityHashCode(plain)), MiscUtils.identityHashHex(plain));

        Continuation<String> continuation = new Continuation<String>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }

            public String toString() {
                return "task";
            }
        };
        // The string form is the continuation's own toString, then "@", then its identity hash in
        // hex.
        assertEquals("task@" + MiscUtils.identityHashHex(continuation), MiscUtils.safeToString(continuation));
        // A DispatchedCall prints its dispatcher name and its continuation's string inside
        // brackets.
        assertEquals("DispatchedCall[Main, task]", MiscUtils.safeToString(new DispatchedCall<>("Main", continuation)));

        // A one-element array lets the lambda count its calls. The first call throws a
        // SecurityException, and callWithClearedIdentity calls again and returns "ok", so there
        // are exactly two attempts.
        int[] attempts = {0};
        assertEquals("ok", MiscUtils.callWithClearedIdentity(() -> {
            if (attempts[0]++ == 0) {
                throw new SecurityException("caller");
            }
            return "ok";
        }));
        assertEquals(2, attempts[0]);

        ValueSupplier memo = MiscUtils.wrapSerializable(new Counter());
        assertTrue(memo instanceof MemoizingSupplier);
        // The wrapper calls Counter once and keeps the result, so a second get still gives 1.
        assertEquals(1, memo.get());
        assertEquals(1, memo.get());
        // Wrapping a supplier that is already memoizing returns that same supplier instead of
        // wrapping it again.
        assertSame(memo, MiscUtils.wrapSerializable(memo));
        // A lambda is not Serializable, so it gets the non-serializable memoizing wrapper.
        assertTrue(MiscUtils.wrapSerializable(() -> "x") instanceof NonSerializableMemoizingSupplier);

        // font header with one 'meta' table at 28, whose 'Emji' record points at 52; map data 8 further
        ByteBuffer font = ByteBuffer.allocate(64);
        font.putShort(4, (short) 1).putInt(12, 0x6d657461).putInt(20, 28);
        font.putInt(40, 1).putInt(44, 0x456d6a69).putInt(48, 24);
        font.put(52, (byte) 8);
        assertEquals(60, MiscUtils.readMetadata(font).position);

        CardView cardView = new CardView(RuntimeEnvironment.getApplication());
        // Compat padding makes the delegate compute shadow padding from the radius and elevation.
        cardView.setUseCompatPadding(true);
        // The background has radius 4 and elevation 2, which the two getters report back.
        CardDelegate delegate = new CardDelegate(cardView, new RoundRectBackground(0xFF000000, 4f, 2f));
        assertEquals(4f, MiscUtils.INSTANCE.getRadius(delegate), 0f);
        assertEquals(2f, MiscUtils.INSTANCE.getElevation(delegate), 0f);
        // Setting the radius to 8 recomputes the shadow padding from the new radius and the
        // unchanged elevation of 2.
        MiscUtils.INSTANCE.setRadiusAndPadding(delegate, 8f);
        assertEquals(8f, MiscUtils.INSTANCE.getRadius(delegate), 0f);
        // ceil(2 + (1 - cos 45°) * 8) = 5 across, ceil(3 + (1 - cos 45°) * 8) = 6 up and down
        assertEquals(new android.graphics.Rect(5, 6, 5, 6), delegate.shadowPadding);
    }
}
