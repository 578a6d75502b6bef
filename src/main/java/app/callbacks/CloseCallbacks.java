/*
 * Gives value semantics to a holder of an optional close handler taking a T: equality, hash and
 * text all come from onClose, which both constructors leave null.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CloseCallbacks<T> {
    public final Function1<T, Unit> onClose = null;

    public CloseCallbacks() {}

    // Arguments are ignored; onClose always stays null.
    public CloseCallbacks(Function1 onClose, int mask) {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseCallbacks)) {
            return false;
        }
        CloseCallbacks closeCallbacks = (CloseCallbacks) obj;
        // Intrinsics.areEqual counts two nulls as equal, and the type argument T is not compared.
        return Intrinsics.areEqual(this.onClose, closeCallbacks.onClose);
    }

    @Override
    public int hashCode() {
        Function1<T, Unit> onClose = this.onClose;
        // Null maps to 0, which keeps the hash consistent with equals.
        return onClose == null ? 0 : onClose.hashCode();
    }

    @Override
    public String toString() {
        // A null handler prints as Callbacks(onClose=null).
        return new StringBuilder("Callbacks(onClose=").append(this.onClose).append(')').toString();
    }
}
