/*
 * Pairs a Remote Config error message, and optionally its cause, with the HTTP status code of the
 * failed request.
 */
package remoteconfig;

public class RemoteConfigHttpException extends RemoteConfigException {
    /**
     * Both constructors set it and it is final, so callers can branch on it.
     */
    public final int statusCode;

    public RemoteConfigHttpException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public RemoteConfigHttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
