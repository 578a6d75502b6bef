package callbacks;

/** A completion action as DeferredAction kind 6 runs it (every h9.a_2 is one). */
public interface Callback {
    Object invoke();
}
