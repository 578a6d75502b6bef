// Stands in for firebase-components' event bus queue (not served in this form): delivers an item
// with its subscriber entry to the handler.
package events;

public final class EventQueue {
    public final Handler handler;

    public EventQueue(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Object item, Object entry);
    }
}
