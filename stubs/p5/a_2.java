// Stands in for Firebase Crashlytics' DefaultSettingsJsonTransform (not served): the default settings,
// whatever the JSON holds.
package p5;

import org.json.JSONObject;

public final class a_2 implements e_2 {
    @Override
    public b_2 a(e5.d currentTimeProvider, JSONObject json) {
        return new b_2(currentTimeProvider.a() + 3600 * 1000L, 0);
    }
}
