package analytics;

/** The analytics role as the server sync calls it. */
public interface AnalyticManager extends UserPropertySink {

    default void logEvent(Event event, String message) {
        setUserProperty(event, message);
    }
}
