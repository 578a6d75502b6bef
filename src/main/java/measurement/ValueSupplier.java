package measurement;

/** Supplies a value on each get. */
public interface ValueSupplier {
    Object get();
}
