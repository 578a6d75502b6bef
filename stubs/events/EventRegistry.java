// Stands in for the registry of event sources (not served): remembers every registered source.
package events;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventRegistry {
    public static final EventRegistry instance = new EventRegistry();
    public final Set<EventSource> sources = new CopyOnWriteArraySet<>();

    public void register(EventSource source) {
        sources.add(source);
    }
}
