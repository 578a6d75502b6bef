// Stands in for Firebase Crashlytics' CrashlyticsReportJsonTransform parser (not served): reads JSON
// values, lists of entries, and report records.
package serialization;

import android.util.JsonReader;

import encoding.DataEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.FrameList;
import reportjson.ReportJson;

public final class JsonParser {
    public static final DataEncoder ENCODER = ReportJson.ENCODER;

    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }

    /** Reads a JSON array, each element through parser. */
    public static FrameList parseList(JsonReader reader, ObjectParser<?> parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse(reader));
        }
        reader.endArray();
        return new FrameList(items);
    }

    /** Reads any JSON value: objects as maps, arrays as lists, whole numbers as Long. */
    public static Object parseElement(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), parseElement(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(parseElement(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    /** Reads one frame entry as a map of its fields. */
    public static Object parseEntry(JsonReader reader) throws IOException {
        return parseElement(reader);
    }

    /** Reads one report record as a map of its fields. */
    public static Object parseRecord(JsonReader reader) throws IOException {
        return parseElement(reader);
    }
}
