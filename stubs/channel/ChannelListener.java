// Stands in for a library channel listener (not served).
package channel;

public interface ChannelListener {
    void onEvent(EventChannel.Event event);
}
