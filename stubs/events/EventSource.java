// Stands in for an event source of firebase-components' event bus (not served in this form).
package events;

public class EventSource {
    /** One subscription of the source. */
    public static final class Entry {
    }
}
