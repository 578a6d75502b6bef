// Stands in for a library event dispatcher (not served): a callback gets a receiver and an event.
package channel;

public interface Dispatcher {
    interface Callback {
        void dispatch(Object receiver, Object event);
    }
}
