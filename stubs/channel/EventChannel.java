// Stands in for a library event channel (not served): events carry a payload; SUBSCRIPTIONS maps a
// channel id to its subscriber ids.
package channel;

import java.util.HashMap;
import java.util.HashSet;

public class EventChannel {
    public static final HashMap<Integer, HashSet<Integer>> SUBSCRIPTIONS = new HashMap<>();

    public static final class Event {
        private final Object payload;

        public Event(Object payload) {
            this.payload = payload;
        }

        public Object payload() {
            return payload;
        }
    }
}
