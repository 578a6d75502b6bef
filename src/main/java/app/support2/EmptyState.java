package app.support2;

/** A state with nothing in it, active or not yet started. */
public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
