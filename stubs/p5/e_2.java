// Stands in for Firebase Crashlytics' SettingsJsonTransform (not served): a = buildFromJson.
package p5;

import org.json.JSONException;
import org.json.JSONObject;

public interface e_2 {
    b_2 a(e5.d currentTimeProvider, JSONObject json) throws JSONException;
}
