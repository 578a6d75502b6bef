// Stands in for Firebase Crashlytics' Settings (not served): when the settings expire, their version,
// cache duration and the report flags.
package p5;

public final class b_2 {
    public final long expiresAtMillis;
    public final int settingsVersion;
    public final int cacheDuration;
    public final boolean collectReports;
    public final boolean collectAnrs;

    public b_2(long expiresAtMillis, int settingsVersion, int cacheDuration, boolean collectReports, boolean collectAnrs) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
