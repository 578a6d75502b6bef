// Stands in for a library channel observer (not served).
package channel;

public interface ChannelObserver {
    void onEvent(EventChannel.Event event);
}
