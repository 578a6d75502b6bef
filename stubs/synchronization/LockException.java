// Stands in for datatransport's SynchronizationException (not served).
package synchronization;

public final class LockException extends RuntimeException {
    public LockException(String message, Throwable cause) {
        super(message, cause);
    }
}
