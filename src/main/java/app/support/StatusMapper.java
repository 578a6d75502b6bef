/*
 * Groups kind-selected callbacks around event-store queries, crash-report JSON and home-screen
 * streams. apply either queries the distinct transport contexts that still have events and hands
 * the cursor to RecordMapper.VARIANT_3, or reads a single long or row presence from a cursor. The
 * two-argument apply maps the latest HomeState to its connection status or disconnecting dots.
 * parse builds a ThreadEntry whose frames come from JsonParser.parseList with
 * FieldMapper.VARIANT_7, whose parse falls to parseEntry. extract reports the app's minimum SDK.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.JsonReader;

import com.galnobex.proxy.vpn.feature.about.AboutActivity;
import com.galnobex.proxy.vpn.feature.splash.SplashActivity;

import crashlytics.internal.LibraryVersionRegistrar;

import app.home.ui.HomeState;

import java.io.IOException;
import java.util.Objects;

import model.FrameList;
import kotlin.jvm.internal.Intrinsics;

public final class StatusMapper
        implements androidx.arch.core.util.Function, eventstore.EventStore.Function, LibraryVersionRegistrar.LibraryNameResolver,
        serialization.JsonParser.ObjectParser, io.reactivex.functions.Predicate, io.reactivex.functions.BiFunction, io.reactivex.functions.Consumer {
    public static final StatusMapper VARIANT_0 = new StatusMapper(0);
    public static final StatusMapper VARIANT_1 = new StatusMapper(1);
    public static final StatusMapper VARIANT_2 = new StatusMapper(2);
    public static final StatusMapper VARIANT_3 = new StatusMapper(3);
    public static final StatusMapper VARIANT_4 = new StatusMapper(4);
    public static final StatusMapper VARIANT_5 = new StatusMapper(5);
    public static final StatusMapper VARIANT_6 = new StatusMapper(6);
    public static final StatusMapper VARIANT_7 = new StatusMapper(7);
    public static final StatusMapper VARIANT_8 = new StatusMapper(8);
    public static final StatusMapper VARIANT_9 = new StatusMapper(9);
    public static final StatusMapper VARIANT_10 = new StatusMapper(10);
    public static final StatusMapper VARIANT_11 = new StatusMapper(11);
    // Kind 8 combines a click with the state; any other kind combines a tick with it.
    public static final StatusMapper LATEST_COMBINER = VARIANT_8;
    /**
     * INSTANCE is kind 9, so its two-argument apply returns disconnectingDots, its test passes
     * true flags, and its parse builds a ThreadEntry.
     */
    public static final StatusMapper INSTANCE = VARIANT_9;
    // Selects which of the shared callback bodies this instance runs.
    public final int kind;

    public StatusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices and a
        // missing ApplicationInfo both give the empty string.
        return (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                ? ""
                : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public Object apply(Object object) {
        // Kind 0 returns null for any database and kind 1 runs the transport-context query. Kind 2
        // reads one long that defaults to 0, and other kinds report whether the cursor has a row.
        switch (kind) {
            case 0:
                {
                    androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) object;
                    return null;
                }
            case 1:
                {
                    SQLiteDatabase database = (SQLiteDatabase) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    // Joining with events keeps only contexts that have at least one event, and
                    // distinct collapses the duplicates from contexts with several events.
                    // RecordMapper.VARIANT_3 reads these four columns by position.
                    return eventstore.EventStore.withCursor(
                            database.rawQuery(
                                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                    new String[0]),
                            RecordMapper.VARIANT_3);
                }
            case 2:
                {
                    Cursor cursor = (Cursor) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    // An empty cursor yields 0L here, where FieldMapper's single-long reader gives
                    // null.
                    return cursor.moveToNext() ? cursor.getLong(0) : 0L;
                }
            default:
                {
                    Cursor cursor = (Cursor) object;
                    return cursor.moveToNext();
                }
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        // Only the second argument shapes the result. The first must be non-null but is dropped,
        // so any tick or click paired with the same state gives the same value.
        switch (kind) {
            case 8:
                {
                    kotlin.Unit signal = (kotlin.Unit) first;
                    HomeState state = (HomeState) second;
                    Intrinsics.checkNotNullParameter(signal, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(state, "state");
                    return state.connectionStatus;
                }
            default:
                {
                    Long ignored = (Long) first;
                    HomeState state = (HomeState) second;
                    Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(state, "state");
                    return state.disconnectingDots;
                }
        }
    }

    @Override
    public void accept(Object o) {
        Integer status = (Integer) o;
        timber.log.Timber.d("Status: " + status);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Kind 5 delegates to JsonParser.parseElement; every other kind reads a ThreadEntry
        // object.
        switch (kind) {
            case 5:
                return serialization.JsonParser.parseElement(reader);
            default:
                {
                    encoding.DataEncoder encoder = serialization.JsonParser.ENCODER;
                    reader.beginObject();
                    String name = null;
                    Integer importance = null;
                    FrameList frames = null;
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        Objects.requireNonNull(key);
                        switch (key) {
                            case "frames":
                                frames = serialization.JsonParser.parseList(reader, FieldMapper.VARIANT_7);
                                continue;
                            case "name":
                                {
                                    name = reader.nextString();
                                    Objects.requireNonNull(name, "Null name");
                                    continue;
                                }
                            // JsonReader.nextInt throws NumberFormatException if the value cannot
                            // be read as an int.
                            case "importance":
                                importance = reader.nextInt();
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    // Example: {"name":"main","importance":5} with no frames throws "Missing
                    // required properties: frames".
                    String missing;
                    if (name == null) {
                        missing = " name";
                    } else {
                        missing = "";
                    }
                    if (importance == null) {
                        missing = missing + " importance";
                    }
                    if (frames == null) {
                        missing = missing + " frames";
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:" + missing);
                    }
                    return new model.ThreadEntry(name, importance, frames, null);
                }
        }
    }

    @Override
    public boolean test(Object o) {
        // Kind 7 passes only Success states; every other kind passes a Boolean only when it is
        // true.
        switch (kind) {
            case 7:
                {
                    sync.SyncRepository.State state = (sync.SyncRepository.State) o;
                    int screenId = AboutActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(state, "it");
                    return state instanceof sync.SyncRepository.State.Success;
                }
            default:
                {
                    Boolean enabled = (Boolean) o;
                    int screenId = SplashActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(enabled, "it");
                    return enabled;
                }
        }
    }
}
