package app.analytics;

import analytics.AnalyticManager;

/** The analytics role as the Home screen's navigator calls it. */
public interface Analytics extends AnalyticManager {

    default void log(Event event, String message) {
        logEvent(event, message);
    }
}
