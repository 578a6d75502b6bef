// Stands in for Firebase Crashlytics' DefaultSettingsJsonTransform (not served): the default settings,
// whatever the JSON holds.
package settings;

import common.CurrentTimeProvider;

import org.json.JSONObject;

public final class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) {
        return new Settings(currentTimeProvider.getCurrentTimeMillis() + 3600 * 1000L, 0);
    }
}
