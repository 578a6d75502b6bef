// Stands in for Firebase Crashlytics' SettingsV3JsonTransform (not served): reads version 3 settings.
package settings;

import common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads only expiry and version; Crashlytics also reads session and feature settings.
 */
public final class SettingsV3JsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException {
        int cacheDuration = json.optInt("cache_duration", 3600);
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at")
                : currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new Settings(expiresAt, json.optInt("settings_version", 0));
    }
}
