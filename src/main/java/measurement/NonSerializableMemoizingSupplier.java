package measurement;

/** Like MemoizingSupplier, for suppliers that are not Serializable; drops the delegate once asked. */
public final class NonSerializableMemoizingSupplier implements ValueSupplier {
    private volatile ValueSupplier delegate;
    private Object value;

    public NonSerializableMemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
