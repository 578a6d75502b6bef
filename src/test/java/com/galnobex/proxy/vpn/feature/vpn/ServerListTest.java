/*
 * Starts the app and waits until the server repository is filled and Home shows the selected
 * server. It then opens the server list from the power image and checks the grouped rows and what
 * choosing a row stores. Loading and Home updates arrive asynchronously, so each step waits with
 * ServerSyncTest.await. tearDown clears the download property, the Firebase instances and Koin, so
 * the next test starts fresh.
 */
package com.galnobex.proxy.vpn.feature.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.StartExample;
import com.galnobex.proxy.vpn.feature.home.HomeFragment;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import app.vpn.config.ServerSyncTest;
import serverdata.ServerRepository;
import settings.SettingsRepository;
import vpn.servers.VpnServerList;

/** The server list screen, opened from Home as the app opens it, over the servers the start stored. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

    @After
    public void tearDown() {
        System.clearProperty("vpn.csv.url");
        FirebaseApp.clearInstancesForTest();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void listShowsGroupedServersAndChoosingOneReturnsHome() throws Exception {
        // The download port is closed, so the start stores the bundled servers.
        Activity activity = StartExample.start();
        ServerSyncTest.await(() -> !KoinJavaComponent.<ServerRepository>get(ServerRepository.class).getServerLists().isEmpty());
        // Home shows the server the sync selected: the first bundled one.
        ServerSyncTest.await(() -> homeTexts(activity).contains("IP: 198.51.100.10"));
        assertTrue(homeTexts(activity).containsAll(List.of("Japan", "IP: 198.51.100.10")));
        StartExample.shownFragment(activity).requireView().findViewById(R.id.imageTurnOn).performClick();
        ServerSyncTest.await(() -> StartExample.shownFragment(activity) instanceof VpnFragment);
        VpnFragment fragment = (VpnFragment) StartExample.shownFragment(activity);
        // Waits for seven adapter items, which include country group rows as well as server rows.
        ServerSyncTest.await(() -> fragment.getStateHolder().getItemCount() == 7);
        List<VpnServerList> lists = KoinJavaComponent.<ServerRepository>get(ServerRepository.class).getServerLists();
        RecyclerView recycler = (RecyclerView) fragment.findCachedView(R.id.recyclerView);
        // Measuring with unspecified size and then laying out at 1080 by 4000 px makes the
        // RecyclerView bind its rows, so their texts can be read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        List<String> texts = StartExample.texts(recycler, new ArrayList<>());
        // A group row gives one text and each server row gives two, its country and its name with
        // address. Japan header, two Japan servers, Korea header and one Korea server make exactly
        // these eight texts.
        assertEquals(List.of("Japan", "Japan", "demo-jp-1 · 198.51.100.10", "Japan", "demo-jp-2 · 198.51.100.11",
                "Korea Republic of", "Korea Republic of", "demo-kr-1 · 198.51.100.20"), texts.subList(0, 8));
        // Counting from zero, position 4 is the Korea server row after the Japan header, the two
        // Japan rows and the Korea header. It is the first server of the second list, which is why
        // the stored config matches lists.get(1).vpnServers.get(0).
        recycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        ServerSyncTest.await(() -> StartExample.shownFragment(activity) instanceof HomeFragment);
        SettingsRepository prefs = KoinJavaComponent.get(SettingsRepository.class);
        assertEquals("198.51.100.20", prefs.selectedServerIp.get());
        assertEquals(lists.get(1).vpnServers.get(0).config, prefs.vpnCache().getConfig());
        ServerSyncTest.await(() -> homeTexts(activity).contains("IP: 198.51.100.20"));
        assertTrue(homeTexts(activity).containsAll(List.of("Korea Republic of", "IP: 198.51.100.20")));
    }

    private static List<String> homeTexts(Activity activity) {
        return StartExample.texts(StartExample.shownFragment(activity).requireView(), new ArrayList<>());
    }
}
