/*
 * Serves server CSV files from a local HttpServer that answers each path from the bodies map and
 * records every requested path in hits. Before each test the syncer's download address is set to
 * /csv through the vpn.csv.url property. sync subscribes to the sync and download states, starts
 * VpnListSyncer and idles the main looper until a terminal state; hosts reads the host column of
 * the stored server table. The tests cover parsing and server selection, a file that is rejected,
 * the fallback from the CSV address to the configApp storage file and then to the bundled asset, a
 * failed asset copy, and the DAO together with its LiveData. tearDown stops the server and clears
 * the property, the Firebase instances and Koin.
 */
package app.vpn.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.data.AppDatabase;
import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.VpnRepository.SyncState;
import sync.SyncRepository.State;
import vpn.servers.VpnServer;
import vpnserver.VpnServerDao;

/** The server CSV sync (VpnListSyncer as App's modules build it) and the server table, served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {
    /**
     * A marker line, then a header with fifteen column names, matching the fifteen fields that row
     * writes.
     */
    static final String HEAD = "*vpn_servers\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,NumVpnSessions,"
            + "Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\n";
    final Map<String, String> bodies = new ConcurrentHashMap<>();
    final List<String> hits = new CopyOnWriteArrayList<>();
    HttpServer server;

    static String row(String host, String ip, String country) {
        // Each row has exactly fifteen fields. Only the host, the IP and the long country name
        // change from row to row.
        return host + "," + ip + ",1,20,1," + country + ",XX,1,1,1,1,x,op,msg,Y2xpZW50\n";
    }

    /** Idles the main looper until done (at most ~10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Allows up to 400 rounds of 25 ms, about 10 s. The idle after the loop also runs tasks
        // posted just before done became true.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            String body = bodies.get(ex.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A path with no body gets 404 and length -1, meaning no response body. A known path
            // gets 200 with the exact byte count.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        // Set before any sync runs, so the syncer downloads from this server's /csv.
        System.setProperty("vpn.csv.url", url("/csv"));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("vpn.csv.url");
        FirebaseApp.clearInstancesForTest();
        GlobalContext.INSTANCE.stopKoin();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static VpnListSyncer syncer() {
        return KoinJavaComponent.get(VpnListSyncer.class);
    }

    /** Starts the sync as the app does; returns the sync and download states reported until it ends. */
    static List<State> sync(boolean force) throws InterruptedException {
        VpnListSyncer syncer = syncer();
        List<State> seen = new CopyOnWriteArrayList<>();
        // Skips the replayed current value, as load does in RemoteConfigTest, so both lists hold
        // only states from this sync.
        syncer.vpnRepo.syncState().skip(syncer.vpnRepo.syncState().getValue() == null ? 0 : 1).subscribe(seen::add);
        syncer.vpnRepo.downloadState().skip(syncer.vpnRepo.downloadState().getValue() == null ? 0 : 1).subscribe(seen::add);
        AsyncSourceLoader.load(syncer, force, null, 2, null);
        // Ready also ends the wait. An unforced sync reports it without downloading when servers
        // are already stored.
        await(() -> seen.stream().anyMatch(s -> s instanceof State.Success || s instanceof State.Failure || s instanceof State.Ready));
        return seen;
    }

    static List<String> hosts() {
        List<String> hosts = new ArrayList<>();
        for (VpnServer server : syncer().vpnDao.getAll()) hosts.add(server.host);
        return hosts;
    }

    @Test
    public void downloadStoresRowsOfFifteenFieldsAndSelectsFirst() throws Exception {
        // A valid row, a two-field row, another valid row and a final "*" line. Only a and b are
        // stored, so the short row is dropped.
        bodies.put("/csv", HEAD + row("a", "10.0.0.1", "Japan") + "short,row\n" + row("b", "10.0.0.2", "Korea") + "*\n");
        List<State> seen = sync(false);
        assertTrue(seen.get(0) instanceof SyncState.Loading);
        assertTrue(seen.stream().anyMatch(s -> s instanceof State.Downloading && !((State.Downloading) s).done));
        assertEquals(SyncState.Success.INSTANCE, seen.get(seen.size() - 1));
        assertEquals(List.of("a", "b"), hosts());
        // The first stored row supplies the selected server's IP and region.
        assertEquals("10.0.0.1", syncer().prefs.selectedServerIp.get());
        assertEquals("Japan", syncer().prefs.selectedRegion.get());
        // Servers are stored now: without force, nothing is downloaded again.
        assertEquals(List.of(State.Ready.INSTANCE), sync(false));
        // Only one request was made, so the second, unforced sync fetched nothing.
        assertEquals(List.of("/csv"), hits);
    }

    @Test
    public void badFileEndsInError() throws Exception {
        // An HTML page yields no row of fifteen fields. The sync ends in Error and leaves the
        // table empty.
        bodies.put("/csv", "<html>not a server list</html>\n\n<p>,,</p>\n");
        List<State> seen = sync(true);
        assertEquals(SyncState.Error.INSTANCE, seen.get(seen.size() - 1));
        assertEquals(List.of(), hosts());
    }

    @Test
    public void failedDownloadFallsBackToStorageThenBundledAsset() throws Exception {
        // When /csv returns 404, a loaded config with a fileVpnFirebase address makes the syncer
        // fetch that file next.
        syncer().configApp.firebaseLoaded = true;
        syncer().configApp.fileVpnFirebase = url("/storage.csv");
        bodies.put("/storage.csv", HEAD + row("s", "10.0.0.9", "Storage"));
        sync(true);
        assertEquals(List.of("s"), hosts());
        // With fileVpnFirebase equal to the default_vpn_firebase string, no storage request is
        // made after the failed /csv request, as the recorded hits show, and the bundled asset
        // supplies the four demo hosts.
        syncer().configApp.fileVpnFirebase = RuntimeEnvironment.getApplication().getString(R.string.default_vpn_firebase);
        List<State> seen = sync(true);
        assertEquals(SyncState.Success.INSTANCE, seen.get(seen.size() - 1));
        assertEquals(List.of("demo-jp-1", "demo-jp-2", "demo-kr-1", "demo-us-1"), hosts());
        assertEquals(List.of("/csv", "/storage.csv", "/csv"), hits);
    }

    @Test
    public void failedAssetCopyLeavesNoCachedFile() {
        // Copying an asset that does not exist fails with IOException.
        AssetCopier copier = new AssetCopier(syncer(), "missing.csv");
        assertThrows(IOException.class, copier::invoke);
        // Nothing of the failed copy is left for a second call to return as the asset.
        assertThrows(IOException.class, copier::invoke);
    }

    @Test
    public void databaseInsertsObservesAndDeletesServers() throws Exception {
        // observeForever delivers on the main looper, so the waits below idle that looper. The
        // first delivery is the list as it stands before the insert.
        VpnServerDao dao = KoinJavaComponent.<AppDatabase>get(AppDatabase.class).getVpnServerDao();
        List<List<VpnServer>> observed = new ArrayList<>();
        LiveData<List<VpnServer>> all = dao.observeAll();
        all.observeForever(observed::add);
        dao.insert(new VpnServer(0L, "h", "10.0.0.3", "1", "20", "1", "Japan", "JP", "1", "1", "1", "1", "x", "op", "m", "Y2xpZW50", 0, 0, 0.0, 0.0, "", ""));
        // Waits for a delivery after the first one that holds exactly the inserted server.
        await(() -> observed.size() > 1 && observed.get(observed.size() - 1).size() == 1);
        assertEquals("10.0.0.3", dao.getAll().get(0).ip);
        // After deleteAll, the latest delivered list and a fresh getAll are both empty.
        dao.deleteAll();
        await(() -> observed.get(observed.size() - 1).isEmpty());
        assertEquals(List.of(), dao.getAll());
    }
}
