// Stands in for Firebase Analytics' AnalyticsConnector (not served).
package connector;

public interface Connector {
}
