// Stands in for Firebase Crashlytics' Settings (not served): when the settings expire and their version.
package settings;

public final class Settings {
    public final long expiresAtMillis;
    public final int settingsVersion;

    public Settings(long expiresAtMillis, int settingsVersion) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
    }
}
