// Stands in for an event source of firebase-components' event bus (not served in this form).
package events;

public class EventSource {
    /** One subscription of the source: the event type it was made for. */
    public static final class Entry {
        public final Class<?> type;

        public Entry(Class<?> type) {
            this.type = type;
        }
    }
}
