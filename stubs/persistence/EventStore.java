// Stands in for datatransport's SQLiteEventStore under the name CallbackDispatcher uses; see
// eventstore.EventStore.
package persistence;

public class EventStore extends eventstore.EventStore {
    public EventStore(Clock clock) {
        super(clock);
    }

    public interface Operation<T, U> extends Function<T, U> {
    }
}
