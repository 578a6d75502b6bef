package analytics;

/** The analytics role as FirebaseUserPropertySink implements it. */
public interface UserPropertySink extends AnalyticsTracker {
}
