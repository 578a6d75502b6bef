/*
 * Runs RemoteConfigLoader with Remote Config values read from a temporary JSON file named by a
 * system property. It checks the config states reported and what ends up in configApp. load
 * subscribes before starting the loader, so no state is missed, then idles the main looper through
 * ServerSyncTest.await until Ready or Failure. The first test fetches twice and sets the minimum
 * fetch interval to zero in between. The second test sets no source and expects Failure. tearDown
 * clears the property, the Firebase instances and Koin, so these do not carry over between tests.
 */
package app.vpn.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnobex.proxy.vpn.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import sync.SyncRepository.State;

/** RemoteConfigLoader as App's modules build it, fetching through the Remote Config stand-in from a local file. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void tearDown() {
        System.clearProperty("firebase.remoteconfig.source");
        FirebaseApp.clearInstancesForTest();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Loads the config as the app does; returns the config states reported until it ends. */
    static List<State> load(RemoteConfigLoader loader) throws InterruptedException {
        List<State> seen = new CopyOnWriteArrayList<>();
        // A BehaviorSubject replays its current value to each new subscriber. Skipping that one
        // value, when it exists, leaves only the states produced by this load.
        loader.syncRepo.configState().skip(loader.syncRepo.configState().getValue() == null ? 0 : 1).subscribe(seen::add);
        AsyncSourceLoader.load(loader, kotlin.Unit.INSTANCE, null, 2, null);
        ServerSyncTest.await(() -> seen.stream().anyMatch(s -> s instanceof State.Ready || s instanceof State.Failure));
        return seen;
    }

    static void source(String json) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        // The file is deleted when the JVM exits. The system property is what directs the fetch to
        // this file.
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        System.setProperty("firebase.remoteconfig.source", file.getPath());
    }

    @Test
    public void fetchAppliesValuesAndReachesReady() throws Exception {
        RemoteConfigLoader loader = KoinJavaComponent.get(RemoteConfigLoader.class);
        source("{\"fileVpnFirebase\":\"http://127.0.0.1:1/servers.csv\",\"version\":\"8.0\"}");
        List<State> seen = load(loader);
        // The first reported state is Loading and the last is Ready.
        assertTrue(seen.get(0) instanceof State.Loading);
        assertEquals(State.Ready.INSTANCE, seen.get(seen.size() - 1));
        assertEquals("http://127.0.0.1:1/servers.csv", loader.configApp.fileVpnFirebase);
        assertTrue(loader.configApp.firebaseLoaded);
        // Version 8.0 does not set newVersion.
        assertFalse(loader.configApp.newVersion);
        // A newer version and an empty location, fetched again once the interval allows it.
        FirebaseApp.initializeApp(loader.context).get(RemoteConfigComponent.class).getDefault().fetchHandler.frcMetadata.frcMetadata.edit()
                .putLong("minimum_fetch_interval_in_seconds", 0).commit();
        source("{\"fileVpnFirebase\":\"\",\"version\":\"8.1\"}");
        // The state that follows the first one is Ready.
        assertEquals(State.Ready.INSTANCE, load(loader).get(1));
        // An empty fileVpnFirebase is replaced by the default_vpn_firebase string resource, and
        // version 8.1 sets newVersion.
        assertEquals(loader.context.getString(R.string.default_vpn_firebase), loader.configApp.fileVpnFirebase);
        assertTrue(loader.configApp.newVersion);
    }

    @Test
    public void failedFetchEndsInFailure() throws Exception {
        RemoteConfigLoader loader = KoinJavaComponent.get(RemoteConfigLoader.class);
        List<State> seen = load(loader);
        // With no source file the fetch fails. The last state is Failure and firebaseLoaded stays
        // false.
        assertEquals(State.Failure.INSTANCE, seen.get(seen.size() - 1));
        assertFalse(loader.configApp.firebaseLoaded);
    }
}
