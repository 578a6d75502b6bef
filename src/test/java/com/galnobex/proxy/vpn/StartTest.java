/*
 * Runs the app's normal start under Robolectric and checks that it settles on MainActivity, with
 * HomeFragment shown and at least one text rendered in the window.
 */
package com.galnobex.proxy.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galnobex.proxy.vpn.feature.MainActivity;
import com.galnobex.proxy.vpn.feature.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The app's own start, as the README's start command runs it, ends on MainActivity's Home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Stops the global Koin context so the next test's start can create a fresh one, since Koin
     * refuses to start while a context already exists.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void launcherLeadsToHome() throws InterruptedException {
        Activity activity = StartExample.start();
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(StartExample.shownFragment(activity) instanceof HomeFragment);
        // This only proves that some text was rendered, not which texts the Home screen shows.
        assertTrue(StartExample.texts(activity.getWindow().getDecorView(), new ArrayList<>()).size() > 0);
    }
}
