/*
 * Bundles unrelated single-method callbacks in one class, and the final kind field picks which
 * body runs in each interface method that switches on it. apply reads database facts, runs an
 * insert, or joins the blobs of all cursor rows into one array. parse builds a BinaryImage from
 * JSON or hands off to JsonParser. test filters sync states or Booleans, extract names the device
 * form factor from system features, and dispatch forwards an event to an observer. Apart from kind
 * an instance holds no state, so one shared constant serves every caller.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.galnobex.proxy.vpn.feature.setting.SettingActivity;
import com.galnobex.proxy.vpn.feature.splash.SplashActivity;

import crashlytics.internal.LibraryVersionRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import model.Report;
import kotlin.jvm.internal.Intrinsics;

/**
 * extract, accept and dispatch ignore kind and behave the same for every instance.
 */
public final class BlobMapper implements androidx.arch.core.util.Function, eventstore.EventStore.Function,
        LibraryVersionRegistrar.LibraryNameResolver, serialization.JsonParser.ObjectParser,
        channel.Dispatcher.Callback, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer {
    /**
     * Kinds 0 and 1 select apply bodies but have no shared constant here, so using them takes a
     * new instance.
     */
    public static final BlobMapper VARIANT_2 = new BlobMapper(2);
    public static final BlobMapper VARIANT_4 = new BlobMapper(4);
    public static final BlobMapper VARIANT_5 = new BlobMapper(5);
    public static final BlobMapper VARIANT_6 = new BlobMapper(6);
    public static final BlobMapper VARIANT_7 = new BlobMapper(7);
    public static final BlobMapper VARIANT_8 = new BlobMapper(8);
    public static final BlobMapper VARIANT_9 = new BlobMapper(9);
    public static final BlobMapper VARIANT_10 = new BlobMapper(10);
    public static final BlobMapper VARIANT_11 = new BlobMapper(11);
    public static final BlobMapper VARIANT_12 = new BlobMapper(12);
    // Selects which of the shared callback bodies this instance runs.
    public final int kind;

    public BlobMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object context) {
        Context context2 = (Context) context;
        int sdk = Build.VERSION.SDK_INT;
        // Checks features in a fixed order and returns the first match: television, then watch,
        // then automotive only on API 23 or later, then embedded only on API 26 or later. A device
        // with none of them gives the empty string, and a television that also reports embedded
        // returns "tv".
        return context2.getPackageManager().hasSystemFeature("android.hardware.type.television")
                ? "tv"
                : context2.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                ? "watch"
                : sdk >= 23
                && context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                ? "auto"
                : sdk >= 26
                && context2.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                ? "embedded"
                : "";
    }

    @Override
    public Object apply(Object object) {
        // Kinds 0 to 2 expect a SupportSQLiteDatabase or SupportSQLiteStatement; any other kind
        // expects a Cursor whose column 0 holds a blob.
        switch (kind) {
            case 0:
                {
                    androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) object;
                    return db.isReadOnly();
                }
            case 1:
                {
                    androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) object;
                    return db.getPath();
                }
            case 2:
                {
                    androidx.sqlite.db.SupportSQLiteStatement query = (androidx.sqlite.db.SupportSQLiteStatement) object;
                    return query.executeInsert();
                }
            default:
                {
                    Cursor cursor = (Cursor) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    // Works in two passes: it collects every row's blob while summing the lengths,
                    // then allocates one array of that size and copies the chunks back in row
                    // order.
                    ArrayList arrayList = new ArrayList();
                    int totalLength = 0;
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        // A NULL in column 0 gives a null array, so blob.length throws
                        // NullPointerException.
                        byte[] blob = cursor.getBlob(0);
                        arrayList.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    // Example: chunks of 3 and 5 bytes fill result[0..2] and then result[3..7],
                    // leaving offset at 8. With no rows the result is an empty array.
                    for (int index = 0; index < arrayList.size(); index++) {
                        byte[] chunk = (byte[]) arrayList.get(index);
                        System.arraycopy(chunk, 0, result, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return result;
                }
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Kind 6 delegates to JsonParser.parseElement; every other kind reads one JSON object into
        // a BinaryImage.
        switch (kind) {
            case 6:
                return serialization.JsonParser.parseElement(reader);
            default:
                {
                    encoding.DataEncoder encoder = serialization.JsonParser.ENCODER;
                    reader.beginObject();
                    Long baseAddress = null;
                    Long size = null;
                    String name = null;
                    String uuid = null;
                    // Unknown keys are skipped so extra fields are tolerated, and a repeated key
                    // overwrites the earlier value.
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        Objects.requireNonNull(key);
                        switch (key) {
                            case "name":
                                {
                                    name = reader.nextString();
                                    Objects.requireNonNull(name, "Null name");
                                    continue;
                                }
                            case "size":
                                size = reader.nextLong();
                                continue;
                            case "uuid":
                                {
                                    // uuid arrives Base64-encoded (flag 2 is Base64.NO_WRAP), and
                                    // the decoded bytes become a String in the charset
                                    // Report.UTF_8.
                                    byte[] bytes = Base64.decode(reader.nextString(), 2);
                                    uuid = new String(bytes, Report.UTF_8);
                                    continue;
                                }
                            case "baseAddress":
                                baseAddress = reader.nextLong();
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    // Absent required fields are gathered so one exception names them all, while
                    // uuid stays optional. Example: an object with only name yields "Missing
                    // required properties: baseAddress size".
                    String missing;
                    if (baseAddress == null) {
                        missing = " baseAddress";
                    } else {
                        missing = "";
                    }
                    if (size == null) {
                        missing = missing + " size";
                    }
                    if (name == null) {
                        missing = missing + " name";
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:" + missing);
                    }
                    return new model.BinaryImage(baseAddress, size, name, uuid, null);
                }
        }
    }

    @Override
    public boolean test(Object o) {
        // Kind 9 passes only Success states and kind 10 passes every state except Loading. Any
        // other kind passes a Boolean only when it is false.
        switch (kind) {
            case 9:
                {
                    sync.SyncRepository.State state = (sync.SyncRepository.State) o;
                    int screenId = SettingActivity.SCREEN_ID;
                    // checkNotNullParameter throws on a null item, so null never reaches the
                    // instanceof check.
                    Intrinsics.checkNotNullParameter(state, "it");
                    return state instanceof sync.SyncRepository.State.Success;
                }
            case 10:
                {
                    sync.SyncRepository.State state = (sync.SyncRepository.State) o;
                    int screenId = SplashActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(state, "it");
                    return !(state instanceof sync.SyncRepository.State.Loading);
                }
            default:
                {
                    Boolean enabled = (Boolean) o;
                    int screenId = SplashActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(enabled, "it");
                    return !enabled;
                }
        }
    }

    @Override
    public void accept(Object o) {
        // The item is only cast: a non-UiEvent throws ClassCastException, and anything else is
        // consumed with no effect.
        events.UiEvent event = (events.UiEvent) o;
    }

    /**
     * o must be a ChannelObserver and o1 an EventChannel.Event; the event goes straight to
     * onEvent.
     */
    @Override
    public void dispatch(Object o, Object o1) {
        ((channel.ChannelObserver) o).onEvent((channel.EventChannel.Event) o1);
    }
}
