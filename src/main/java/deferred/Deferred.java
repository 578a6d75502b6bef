package deferred;

/** Thin name kept for the first commit's callers: firebase-components' Deferred. */
public interface Deferred {
    interface Handler<T> extends com.google.firebase.inject.Deferred.DeferredHandler<T> {
        void handle(Provider<T> provider);

        @Override
        default void handle(com.google.firebase.inject.Provider<T> provider) {
            handle((Provider<T>) provider::get);
        }
    }
}
