package analytics;

import app.analytics.Analytics;

/** The analytics role as the DI registers it. */
public interface AnalyticsTracker extends Analytics {
}
