// Stands in for Firebase Crashlytics' CurrentTimeProvider (not served): a = current time in millis.
package e5;

public interface d {
    long a();
}
