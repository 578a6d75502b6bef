// Stands in for Firebase Crashlytics' Settings (not served): when the settings expire and their version.
package p5;

public final class b_2 {
    public final long expiresAtMillis;
    public final int settingsVersion;

    public b_2(long expiresAtMillis, int settingsVersion) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
    }
}
