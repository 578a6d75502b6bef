// Stands in for Firebase Crashlytics' CrashlyticsReportJsonTransform encoder (not served): writes an
// object's public fields as JSON (byte arrays as NO_WRAP Base64, lists as arrays).
package reportjson;

import android.util.Base64;

import encoding.DataEncoder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportJson {
    public static final DataEncoder ENCODER = value -> String.valueOf(toJson(value));

    static Object toJson(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof byte[]) {
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    object.put(field.getName(), toJson(field.get(value)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
