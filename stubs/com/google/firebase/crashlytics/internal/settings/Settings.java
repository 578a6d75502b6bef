// Stands in for Firebase Crashlytics' Settings (not served): when the settings expire, their version,
// cache duration and the report flags.
package com.google.firebase.crashlytics.internal.settings;

public final class Settings {
    public final long expiresAtMillis;
    public final int settingsVersion;
    public final int cacheDuration;
    public final boolean collectReports;
    public final boolean collectAnrs;

    public Settings(long expiresAtMillis, int settingsVersion, int cacheDuration, boolean collectReports, boolean collectAnrs) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
