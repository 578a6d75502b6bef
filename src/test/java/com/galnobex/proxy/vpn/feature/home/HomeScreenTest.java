/*
 * Starts the app to its Home screen and exercises HomeFragment through the Preferences model it
 * exposes. Each test writes preference values, drains the main looper, then checks the views,
 * dialogs and started intents. Computation-scheduler timers run on a TestScheduler, so the
 * connecting dots advance only when a test moves virtual time. That hook is installed before the
 * start and is reset in tearDown together with Koin.
 */
package com.galnobex.proxy.vpn.feature.home;

import static com.galnobex.proxy.vpn.StartExample.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.StartExample;
import com.galnobex.proxy.vpn.feature.setting.SettingActivity;
import com.galnobex.proxy.vpn.feature.vpn.VpnFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.data.Preferences;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The Home screen in MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Virtual clock for computation-scheduler work: nothing scheduled on it runs until
     * advanceTimeBy moves it forward.
     */
    private final TestScheduler ticks = new TestScheduler();
    private Activity activity;
    private HomeFragment home;
    private Preferences prefs;

    @Before
    public void setUp() throws InterruptedException {
        // Installed before the start so that timers the fragment creates during start already use
        // the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        activity = StartExample.start();
        home = (HomeFragment) shownFragment(activity);
        // Writing fields of this model is how the tests drive the screen; the views are read back
        // after idle.
        prefs = home.getModel();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks inside the fragment's own view, so a drawer or row is found only while Home is the
     * shown fragment.
     */
    private View view(int id) {
        return home.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns the class name for explicit intents, otherwise the action plus the data, so both
        // activity launches and link views can be matched with contains.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    private void openDrawer() {
        view(R.id.menu).performClick();
        settleDrawer();
    }

    /**
     * Advances the main looper 20 ms at a time for 50 steps (one second of looper time) and calls
     * computeScroll at each step, which carries the drawer's slide forward to its end.
     */
    private void settleDrawer() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ((DrawerLayout) view(R.id.drawerLayout)).computeScroll();
        }
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) view(R.id.drawerLayout)).isDrawerOpen(view(R.id.drawerHome));
    }

    @Test
    public void rendersEachStatusWithTimerOnlyWhenConnectedOrPaused() {
        prefs.country.set("Testland");
        prefs.ip.set("10.0.0.7");
        prefs.connectedTime.set(3725L);
        // status, button text, status line, power image shown as "on" (imageTurnOff)
        Object[][] cases = {{0, R.string.state_connected, home.getString(R.string.your_are_connected), true},
                {1, R.string.resume, home.getString(R.string.pausing), true},
                {2, R.string.state_connecting, home.getString(R.string.your_are_connecting, "."), true},
                {3, R.string.state_connecting, home.getString(R.string.your_are_connecting, "."), true},
                {4, R.string.state_connecting, home.getString(R.string.your_are_connecting, "."), true},
                {6, R.string.state_connecting, home.getString(R.string.your_are_connecting, "."), true},
                {8, R.string.state_disconnecting, home.getString(R.string.your_are_disconnecting, "."), false},
                {5, R.string.start, home.getString(R.string.your_are_not_connected), false}};
        // Each case sets vpnState and drains the looper before reading, so every view reflects
        // that status. Statuses 2, 3, 4 and 6 share the connecting rendering.
        for (Object[] c : cases) {
            int status = (Integer) c[0];
            prefs.vpnState.set(status);
            idle();
            assertEquals(home.getString((Integer) c[1]), text(R.id.textTurn));
            assertEquals(c[2], text(R.id.status));
            assertEquals(c[3], shown(R.id.imageTurnOff));
            assertEquals(!(Boolean) c[3], shown(R.id.imageTurnOn));
            // The duration row is visible only for status 0 (connected) and status 1 (paused).
            assertEquals(status == 0 || status == 1, shown(R.id.duration));
        }
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, shown as two-digit hours, minutes and
        // seconds.
        assertEquals("01:02:05", text(R.id.duration));
        assertEquals("Testland", text(R.id.country));
        assertEquals("IP: 10.0.0.7", text(R.id.yourIp));
        assertEquals(R.drawable.placeholder_image,
                shadowOf(((android.widget.ImageView) view(R.id.flag)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dotsCycleWhileConnectingOrDisconnectingAndStopOnChange() {
        for (int status : new int[] {2, 8}) {
            // Formatting the status string with an empty suffix gives the fixed prefix, and the
            // dots are appended after it.
            String line = home.getString(status == 2 ? R.string.your_are_connecting : R.string.your_are_disconnecting, "");
            prefs.vpnState.set(status);
            idle();
            for (String dots : new String[] {".", "..", "...", "."}) {
                assertEquals(line + dots, text(R.id.status));
                // Each 500 ms of virtual time adds one dot, and after three dots the count wraps
                // back to one.
                ticks.advanceTimeBy(500, TimeUnit.MILLISECONDS);
                idle();
            }
            prefs.vpnState.set(5);
            idle();
            // The presenter state is captured after the switch to 5. Two more virtual seconds,
            // four dot periods, must leave it unchanged, which shows the dot timer stopped.
            String stopped = home.createPresenter().stateSubject.getValue().toString();
            ticks.advanceTimeBy(2, TimeUnit.SECONDS);
            idle();
            assertEquals(stopped, home.createPresenter().stateSubject.getValue().toString());
            assertEquals(home.getString(R.string.your_are_not_connected), text(R.id.status));
        }
    }

    @Test
    public void premiumCardRowAndBannerShowWhileUnpaid() {
        // A fresh start leaves isUpgraded false, so all three premium views are shown.
        assertFalse(prefs.isUpgraded.get());
        assertTrue(shown(R.id.cardPremium));
        assertTrue(shown(R.id.upgraded));
        assertTrue(shown(R.id.upgradedBanner));
    }

    @Test
    public void ratingCardLaterHidesForFiveMinutesAndOkOpensRating() {
        assertTrue(shown(R.id.rateLayout));
        view(R.id.rateLater).performClick();
        idle();
        assertFalse(shown(R.id.rateLayout));
        // Later stores the current time in timestamp; the card stays hidden while fewer than five
        // minutes have passed since then.
        assertTrue(System.currentTimeMillis() - prefs.timestamp.get() < 60000);
        // Moving the timestamp back 301,000 ms, just over the 300,000 ms of five minutes, brings
        // the card back once the looper drains.
        prefs.timestamp.set(System.currentTimeMillis() - 301000);
        idle();
        assertTrue(shown(R.id.rateLayout));
        view(R.id.rateOkay).performClick();
        assertTrue(prefs.ratingShown.get());
        // Okay records that the rating was shown and opens the app's store listing.
        assertTrue(nextStarted().contains("details?id=com.galnobex.proxy.vpn"));
    }

    @Test
    public void drawerOpensAndItsHelpInviteAndSettingsRowsAct() {
        openDrawer();
        assertTrue(drawerOpen());
        view(R.id.help).performClick();
        assertFalse(prefs.isUpgraded.get());
        view(R.id.invite).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("store/apps/details?id=com.galnobex.proxy.vpn"));
        // The invite click is expected to log an analytics event whose bundle carries the
        // CLICKED_INVITE key.
        assertTrue(FirebaseAnalytics.getInstance(activity).events.stream()
                .anyMatch(e -> e.second.containsKey("CLICKED_INVITE")));
        view(R.id.settings).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void backClosesDrawerThenAsksForRatingThenLeaves() {
        openDrawer();
        assertTrue(drawerOpen());
        // The first back only closes the open drawer and keeps the activity running.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());
        // The second back, with the app not yet rated, shows the rating dialog instead of leaving.
        activity.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppCompatRatingBar bar = dialog.findViewById(R.id.ratingBar);
        // The bar is touched before its rating is set to 4 stars, then submit closes the dialog
        // and marks the app as rated.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.setRating(4);
        assertTrue(dialog.findViewById(R.id.cancel) != null);
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.rated.get());
        // Once the app is rated, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnAnotherScreenGoesUpToHome() {
        // Switches MainActivity to the server list; back must return to Home rather than close the
        // activity.
        home.navigateToVpn();
        idle();
        assertTrue(shownFragment(activity) instanceof VpnFragment);
        activity.onBackPressed();
        idle();
        assertTrue(shownFragment(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }
}
