package inject;

/** Thin name kept for the first commit's callers: firebase-components' Provider. */
public interface Provider<T> extends com.google.firebase.inject.Provider<T> {
}
