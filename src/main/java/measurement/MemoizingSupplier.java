/*
 * Double-checked locking: the volatile flag is written after value, so a thread that reads it true
 * without the lock also sees the value.
 */
package measurement;

import java.io.Serializable;

/** Asks the wrapped supplier once, on the first get, and keeps that value. */
public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    /**
     * Transient, so a deserialized copy starts unset and asks its delegate again.
     */
    private transient volatile boolean initialized;
    private transient Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
