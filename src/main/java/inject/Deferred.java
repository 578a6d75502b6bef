package inject;

/** Thin name kept for the first commit's callers: firebase-components' Deferred (onAvailable = handle). */
public interface Deferred {
    interface Handler<T> extends com.google.firebase.inject.Deferred.DeferredHandler<T> {
        void onAvailable(Provider<T> provider);

        @Override
        default void handle(com.google.firebase.inject.Provider<T> provider) {
            onAvailable((Provider<T>) provider::get);
        }
    }
}
