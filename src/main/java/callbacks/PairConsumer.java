package callbacks;

/** Takes two values, as the remote config's listeners do (key, container). */
public interface PairConsumer<A, B> {
    void accept(A first, B second);
}
