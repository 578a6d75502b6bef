package analytics;

/**
 * Where the app reports what happened. app.analytics.Analytics, AnalyticsTracker and UserPropertySink
 * are this same role under their callers' names; vpn.notification.FirebaseUserPropertySink sends it on.
 */
public interface AnalyticManager {

    enum Event {
        SUCCESS_FIREBASE_CONFIG, SYNCING,
        DOWNLOAD_SUCCESS_CSV_SERVER, DOWNLOAD_FAILED_CSV_SERVER, DOWNLOAD_SUCCESS_CSV_FIREBASE, DOWNLOAD_FAILED_CSV_FIREBASE,
        PARSE_CSV_SERVER, PARSE_CSV_FIREBASE, PARSE_CSV_LOCAL,
        ERROR_PARSE_CSV_SERVER, ERROR_PARSE_CSV_FIREBASE, ERROR_PARSE_CSV_LOCAL,
        CLICKED_INVITE
    }

    void setUserProperty(Event event, String value);

    default void logEvent(Event event, String message) {
        setUserProperty(event, message);
    }
}
