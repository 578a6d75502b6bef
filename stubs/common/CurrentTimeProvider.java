// Stands in for Firebase Crashlytics' CurrentTimeProvider (not served): getCurrentTimeMillis = current
// time in millis.
package common;

public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
