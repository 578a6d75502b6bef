/*
 * Signals that a Remote Config fetch was throttled, with either a caller-supplied message or a
 * fixed default one.
 */
package remoteconfig;

public class FetchThrottledException extends RemoteConfigException {
    public FetchThrottledException(String message, long throttleEndTime) {
        super(message);
    }

    public FetchThrottledException(long throttleEndTime) {
        super("Fetch was throttled.");
    }
}
