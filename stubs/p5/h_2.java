// Stands in for Firebase Crashlytics' SettingsV3JsonTransform (not served): reads version 3 settings.
package p5;

import org.json.JSONException;
import org.json.JSONObject;

public final class h_2 implements e_2 {
    @Override
    public b_2 a(e5.d currentTimeProvider, JSONObject json) throws JSONException {
        int cacheDuration = json.optInt("cache_duration", 3600);
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at")
                : currentTimeProvider.a() + cacheDuration * 1000L;
        return new b_2(expiresAt, json.optInt("settings_version", 0));
    }
}
