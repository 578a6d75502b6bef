// Stands in for a library channel registry (not served): remembers every registered channel.
package channel;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ChannelRegistry {
    public static final ChannelRegistry INSTANCE = new ChannelRegistry();
    public final Set<EventChannel> channels = new CopyOnWriteArraySet<>();

    public void register(EventChannel channel) {
        channels.add(channel);
    }
}
