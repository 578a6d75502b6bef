package common;

/**
 * Whether a newer version than the installed one is available.
 */
public final class VersionState {
    public final boolean outdated;

    public VersionState(boolean outdated) {
        this.outdated = outdated;
    }
}
