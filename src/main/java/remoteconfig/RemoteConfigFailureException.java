/*
 * A general Remote Config failure, built from a message alone or from a message and its cause.
 */
package remoteconfig;

public class RemoteConfigFailureException extends RemoteConfigException {
    public RemoteConfigFailureException(String message) {
        super(message);
    }

    public RemoteConfigFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
