// Stands in for Firebase Crashlytics' SettingsJsonTransform (not served): buildFromJson reads settings
// from their JSON.
package settings;

import common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    Settings buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException;
}
