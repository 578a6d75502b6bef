package measurement;

/** A call that may need to be retried under the process's own binder identity. */
public interface BinderCall {
    Object call();
}
