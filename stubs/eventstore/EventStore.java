// Stands in for datatransport's SQLiteEventStore (not served): cursor helper, clock and the count of
// dropped events per log source and reason.
package eventstore;

import android.database.Cursor;

import datatransport.Encoding;

import java.util.HashMap;
import java.util.Map;

import metrics.DropEvent;

public class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");
    public final Clock clock;
    public final Map<String, Long> dropped = new HashMap<>();

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Clock {
        long getTime();
    }

    /** Runs function on cursor and closes the cursor afterwards. */
    public static <T> T withCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public synchronized void recordDrop(long count, DropEvent.Reason reason, String logSource) {
        dropped.merge(logSource + "/" + reason, count, Long::sum);
    }

    /** Forgets the dropped-event counts. */
    public synchronized void cleanUp() {
        dropped.clear();
    }
}
