/*
 * Gathers kind-selected callbacks around the event store and stream plumbing. apply reads the
 * database version, wraps a timeout in LockException, turns cursor rows into TransportContext
 * objects, or encodes a Report through ReportJson.ENCODER into UTF-8 bytes. test filters sync
 * states, status codes and flags, and the two-argument apply takes connectingDots from the latest
 * HomeState. parse, extract, accept and dispatch each delegate or log. StatusMapper kind 1 feeds
 * its transport-context cursor to VARIANT_3 here, which depends on that query's column order.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.galnobex.proxy.vpn.feature.about.AboutActivity;
import com.galnobex.proxy.vpn.feature.setting.SettingActivity;
import com.galnobex.proxy.vpn.feature.splash.SplashActivity;

import crashlytics.internal.LibraryVersionRegistrar;

import app.home.ui.HomeState;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import model.Report;
import kotlin.jvm.internal.Intrinsics;

public final class RecordMapper
        implements androidx.arch.core.util.Function, eventstore.EventStore.Function, LibraryVersionRegistrar.LibraryNameResolver,
        serialization.JsonParser.ObjectParser, channel.Dispatcher.Callback, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer,
        io.reactivex.functions.BiFunction {
    /**
     * Kind 5 has no constant here; it is the only kind that makes parse call parseRecord.
     */
    public static final RecordMapper VARIANT_0 = new RecordMapper(0);
    public static final RecordMapper VARIANT_1 = new RecordMapper(1);
    public static final RecordMapper VARIANT_2 = new RecordMapper(2);
    public static final RecordMapper VARIANT_3 = new RecordMapper(3);
    public static final RecordMapper VARIANT_4 = new RecordMapper(4);
    public static final RecordMapper VARIANT_6 = new RecordMapper(6);
    public static final RecordMapper VARIANT_7 = new RecordMapper(7);
    public static final RecordMapper VARIANT_8 = new RecordMapper(8);
    public static final RecordMapper VARIANT_9 = new RecordMapper(9);
    public static final RecordMapper VARIANT_10 = new RecordMapper(10);
    public static final RecordMapper VARIANT_11 = new RecordMapper(11);
    public static final RecordMapper VARIANT_12 = new RecordMapper(12);
    public static final RecordMapper VARIANT_13 = new RecordMapper(13);
    public static final RecordMapper VARIANT_14 = new RecordMapper(14);
    public static final RecordMapper VARIANT_15 = new RecordMapper(15);
    public static final RecordMapper VARIANT_16 = new RecordMapper(16);
    public static final RecordMapper VARIANT_17 = new RecordMapper(17);
    // Selects which of the shared callback bodies this instance runs.
    public final int kind;

    public RecordMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object context) {
        Context ctx = (Context) context;
        // getInstallerPackageName gives null when no installer is recorded, and that becomes the
        // empty string.
        String installer = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
        // Spaces and slashes become underscores, so "a b/c" becomes "a_b_c".
        return installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public Object apply(Object object) {
        // Kind 0 returns the schema version and kinds 1 and 2 always throw. Kind 3 maps cursor
        // rows to transport contexts, and any other kind encodes a Report.
        switch (kind) {
            case 0:
                {
                    androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) object;
                    return db.getVersion();
                }
            case 1:
                {
                    Throwable throwable = (Throwable) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    // Kinds 1 and 2 never return: they wrap the given cause in LockException, and
                    // the message says which wait timed out.
                    throw new synchronization.LockException("Timed out while trying to open db.", throwable);
                }
            case 2:
                {
                    Throwable throwable = (Throwable) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    throw new synchronization.LockException("Timed out while trying to acquire the lock.", throwable);
                }
            case 3:
                {
                    Cursor cursor = (Cursor) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    // Expects the columns _id, backend_name, priority, extras in that order, as
                    // StatusMapper kind 1 selects them. Column 0 is not read, and each row adds
                    // one built context.
                    ArrayList arrayList = new ArrayList();
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        runtime.TransportContext.Builder builder = runtime.TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored int is mapped back to a priority through
                        // PriorityMapping.valueOf.
                        builder.setPriority(priority.PriorityMapping.valueOf(cursor.getInt(2)));
                        String string = cursor.getString(3);
                        // A NULL extras column leaves extras null; otherwise it is Base64-decoded
                        // with default flags (0).
                        byte[] extras = string == null ? null : Base64.decode(string, 0);
                        // builder() must return an AutoTransportContext.Builder or this cast
                        // throws, because extras is set directly on that builder's field.
                        runtime.AutoTransportContext.Builder autoBuilder = (runtime.AutoTransportContext.Builder) builder;
                        autoBuilder.extras = extras;
                        arrayList.add(autoBuilder.build());
                    }
                    return arrayList;
                }
            default:
                {
                    Report report = (Report) object;
                    // Charset.forName("UTF-8") fixes the byte encoding whatever the platform
                    // default is.
                    return reportjson.ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
                }
        }
    }

    /**
     * Pairs a Long tick with the latest HomeState and returns only connectingDots. The tick must
     * be non-null but does not affect the result.
     */
    @Override
    public Object apply(Object o1, Object o2) {
        Long ignored = (Long) o1;
        HomeState state = (HomeState) o2;
        Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(state, "state");
        return state.connectingDots;
    }

    @Override
    public void accept(Object o) {
        Long duration = (Long) o;
        timber.log.Timber.d("Duration: " + duration);
    }

    @Override
    public boolean test(Object o) {
        int kind = this.kind;
        // Kinds 9 and 14 pass Failure states, kind 11 passes statuses 2, 3, 4 or 6, and kinds 13
        // and 15 pass true flags. Any other kind passes every state except Loading.
        switch (kind) {
            case 9:
                {
                    sync.SyncRepository.State state = (sync.SyncRepository.State) o;
                    int screenId = AboutActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(state, "it");
                    return state instanceof sync.SyncRepository.State.Failure;
                }
            case 11:
                {
                    Integer status = (Integer) o;
                    Intrinsics.checkNotNullParameter(status, "it");
                    // status is unboxed for each comparison, so this is a value check: 6 passes, 5
                    // fails.
                    return status == 6
                            || status == 2
                            || status == 3
                            || status == 4;
                }
            case 13:
                {
                    Boolean enabled = (Boolean) o;
                    int screenId = SettingActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(enabled, "it");
                    return enabled;
                }
            case 14:
                {
                    sync.SyncRepository.State state = (sync.SyncRepository.State) o;
                    int screenId = SettingActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(state, "it");
                    return state instanceof sync.SyncRepository.State.Failure;
                }
            case 15:
                {
                    Boolean enabled = (Boolean) o;
                    int screenId = SplashActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(enabled, "it");
                    return enabled;
                }
            default:
                {
                    sync.SyncRepository.State state = (sync.SyncRepository.State) o;
                    int screenId = SplashActivity.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(state, "it");
                    return !(state instanceof sync.SyncRepository.State.Loading);
                }
        }
    }

    /**
     * o must be a ChannelListener; the event goes straight to its onEvent.
     */
    @Override
    public void dispatch(Object o, Object o1) {
        ((channel.ChannelListener) o).onEvent((channel.EventChannel.Event) o1);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Kind 5 parses a record; every other kind, including those with constants, parses an
        // entry.
        switch (kind) {
            case 5:
                return serialization.JsonParser.parseRecord(reader);
            default:
                return serialization.JsonParser.parseEntry(reader);
        }
    }
}
