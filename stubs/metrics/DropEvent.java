// Stands in for datatransport's LogEventDropped (not served): why events were dropped.
package metrics;

public final class DropEvent {
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
