/*
 * Runs several helpers under Robolectric in two tests. The first wires three Remote Config caches,
 * a fetch handler and a metadata client into RemoteConfigValues, then checks value lookup,
 * listener calls and the fetch status written to shared preferences. It goes on to run SQL actions
 * on an in-memory database and to read transport contexts from an events table. The second test
 * checks when DatabaseConfig asks for a migration and which lifecycle event HomeLifecycleMapper
 * pairs with ON_STOP. Koin's global context is stopped after each test, so no test starts with a
 * context left from the one before.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Lifecycle;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import app.home.ui.HomeLifecycleMapper;
import remoteconfig.FetchThrottledException;
import remoteconfig.RemoteConfigValues;
import runtime.AutoTransportContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priority.PriorityMapping;

@RunWith(RobolectricTestRunner.class)
public class MergedBranchesTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void remoteConfigRoomAndTransportBranches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Runs each task on the calling thread, so listener calls and fetch-result handling are
        // complete before the next assertion reads their effects.
        Executor direct = Runnable::run;
        ConfigCacheClient fetched = new ConfigCacheClient();
        ConfigCacheClient activated = new ConfigCacheClient();
        ConfigCacheClient defaults = new ConfigCacheClient();
        // The activated cache holds only "version" and the defaults cache holds only
        // "fileVpnFirebase", so each of the first two lookups below can be satisfied from one
        // cache only.
        activated.put(new ConfigContainer(new JSONObject("{\"version\":\"8.1\"}"), 0L));
        defaults.put(new ConfigContainer(new JSONObject("{\"fileVpnFirebase\":\"servers.csv\"}"), 0L));
        ConfigGetParameterHandler store = new ConfigGetParameterHandler(direct, activated, defaults);
        List<String> heard = new ArrayList<>();
        // Records "key=value" whenever the store reports a value. After the three lookups the only
        // entry is the activated "version=8.1", so neither a value taken from defaults nor a
        // missing key triggers the listener.
        store.listeners.add((key, container) -> heard.add(key + "=" + container.configsJson.optString(key)));
        SharedPreferences prefs = context.getSharedPreferences("frc_test", Context.MODE_PRIVATE);
        ConfigMetadataClient metadata = new ConfigMetadataClient(prefs);
        ConfigFetchHandler fetchHandler = new ConfigFetchHandler(direct, fetched, metadata);
        RemoteConfigValues values = new RemoteConfigValues(context, null, null, null, direct, fetched, activated,
                defaults, fetchHandler, store, metadata);
        assertEquals("8.1", values.getString("version"));
        assertEquals("servers.csv", values.getString("fileVpnFirebase"));
        // A key found in no cache yields an empty string, not null.
        assertEquals("", values.getString("missing"));
        assertEquals(Arrays.asList("version=8.1"), heard);

        // Each ActionAdapter hands a finished task to the fetch handler, which records the outcome
        // in the metadata preferences. A success stores status -1 and the given time of 1234 ms. A
        // FetchThrottledException stores 2, and any other exception stores 1. Every call
        // overwrites the previous status, so these checks depend on this order.
        new ActionAdapter(fetchHandler, new Date(1234L)).then(Tasks.forResult(null));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0L));
        new ActionAdapter(fetchHandler, new Date()).then(Tasks.forException(new FetchThrottledException(5L)));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        new ActionAdapter(fetchHandler, new Date()).then(Tasks.forException(new IllegalStateException("offline")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));

        // A null name gives an in-memory database. The callback creates nothing, so table t exists
        // only because of the DeferredAction below.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(
                        new SupportSQLiteOpenHelper.Callback(1) {
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
                            }
                        }).build()).getWritableDatabase();
        new DeferredAction("CREATE TABLE t (a INTEGER, b TEXT)", 0).apply(db);
        // RowBuffer carries the statement text and its bound values in order: 7 for a and "seven"
        // for b.
        DatabaseWrapper.RowBuffer insert = new DatabaseWrapper.RowBuffer();
        insert.name = "INSERT INTO t VALUES (?, ?)";
        insert.values = new ArrayList<>(Arrays.asList(7L, "seven"));
        // The adapted insert returns 1 for the one row it adds to the empty table.
        assertEquals(1L, new ActionAdapter(insert, BlobMapper.VARIANT_2).apply(db));
        assertEquals(1, RecordMapper.VARIANT_0.apply(db));
        assertEquals(true, FieldMapper.VARIANT_0.apply(db));

        // A separate in-memory framework database. Context 1 has two events and context 2 has
        // none.
        SQLiteDatabase events = SQLiteDatabase.create(null);
        events.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        events.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        events.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 1, 'AQI='), (2, 'idle', 0, NULL)");
        events.execSQL("INSERT INTO events (context_id) VALUES (1), (1)");
        // Only contexts that still have events are returned, so the idle context 2 is left out.
        List<?> contexts = (List<?>) StatusMapper.VARIANT_1.apply(events);
        assertEquals(1, contexts.size());
        AutoTransportContext sent = (AutoTransportContext) contexts.get(0);
        assertEquals("cct", sent.backendName);
        // The stored priority 1 comes back as PriorityMapping.VERY_LOW, and the extras text comes
        // back as the byte array asserted below.
        assertEquals(PriorityMapping.VERY_LOW, sent.priority);
        assertArrayEquals(new byte[] {1, 2}, sent.extras);
    }

    @Test
    public void migrationRequirementAndLifecycleEnd() {
        // Target version 2, with the set holding 1 as the exempted start version.
        DatabaseConfig config = new DatabaseConfig(null, null, null, null, null, false, 2, null, null, null, false, true,
                Collections.singleton(1), null, null, null, null, null);
        // An upgrade from 0 to 2 needs a migration, while one from 1 to 2 does not, because its
        // start version is in the set.
        assertTrue(config.isMigrationRequired(0, 2));
        assertFalse(config.isMigrationRequired(1, 2));
        // The mapper pairs ON_STOP with ON_DESTROY.
        assertEquals(Lifecycle.Event.ON_DESTROY, HomeLifecycleMapper.INVERSE_LIFECYCLE.apply(Lifecycle.Event.ON_STOP));
    }
}
