/*
 * Drives connect, disconnect, pause and resume, and the notification flows from the Home screen. A
 * Robolectric-built OpenVPNService is returned for MainActivity's bind, so the activity talks to a
 * real service object. Robolectric records started services instead of running them, so deliver
 * hands each start intent to onStartCommand itself, and tap answers the VPN consent request first.
 * Time moves only through idleFor on the main looper, so state changes and the connected timer
 * advance exactly as far as each test allows.
 */
package com.galnobex.proxy.vpn.feature.home;

import static com.galnobex.proxy.vpn.StartExample.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.StartExample;
import com.galnobex.proxy.vpn.feature.MainActivity;
import com.galnobex.proxy.vpn.feature.vpn.VpnFragment;
import com.galnobex.proxy.vpn.receiver.ReconnectReceiver;

import de.blinkt.openvpn.core.OpenVPNService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.Preferences;

/** Connect, disconnect and resume from Home, with the OpenVPNService stand-in bound as MainActivity binds it. */
@RunWith(RobolectricTestRunner.class)
public class VpnConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private OpenVPNService service;
    private Activity activity;
    private HomeFragment home;
    private Preferences prefs;

    @Before
    public void bindService() {
        // Created before each test and registered for bindService, so every bind to OpenVPNService
        // receives this instance's binder.
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                service.onBind(new Intent(OpenVPNService.START_SERVICE)));
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private void start() throws InterruptedException {
        activity = StartExample.start();
        home = (HomeFragment) shownFragment(activity);
        prefs = home.getModel();
        // Empties any start-for-result intents left over from the start, so tap sees only the one
        // its own click causes.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) { }
    }

    /**
     * idleFor runs the tasks that fall due within the given time; 0 runs only tasks that are
     * already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String button() {
        return ((TextView) home.requireView().findViewById(R.id.textTurn)).getText().toString();
    }

    /** Taps the VPN button and gives consent when asked; returns the intent that reached the service, if any. */
    private Intent tap() {
        home.requireView().findViewById(R.id.vpn).performClick();
        idle(0);
        // When VPN permission is still needed, a consent activity is started for result, and
        // answering RESULT_OK lets the connect continue.
        org.robolectric.shadows.ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        if (consent != null) {
            shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        }
        return deliver();
    }

    /** Hands the next intent started for OpenVPNService to the service, as the system would. */
    private Intent deliver() {
        Intent started;
        // Binding records its intent too: skip MainActivity's binds.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && OpenVPNService.START_SERVICE.equals(started.getAction()));
        // Only the first intent that is not a bind is handed over, with start id 1; null means
        // that nothing was started.
        if (started != null) {
            service.onStartCommand(started, 0, 1);
            idle(0);
        }
        return started;
    }

    private void connect() {
        tap();
        // One second of looper time lets the connection reach the connected state.
        idle(1000);
    }

    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void connectChecksNetworkAsksConsentAndStartsTheSelectedProfile() throws InterruptedException {
        start();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the click only shows a toast: there is no consent request and no
        // service start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.requireView().findViewById(R.id.vpn).performClick();
        idle(0);
        assertEquals("Please check your internet!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(deliver());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        Intent started = tap();
        // The service receives the selected profile's configuration text, and the selected region
        // as the connection name.
        assertTrue(started.getStringExtra(OpenVPNService.EXTRA_CONFIG).contains("remote "));
        assertEquals(prefs.selectedRegion.get(), started.getStringExtra(OpenVPNService.EXTRA_NAME));
        assertEquals(home.getString(R.string.state_connecting), button());
        idle(1000);
        assertEquals(0, (int) prefs.vpnState.get());
        assertEquals(home.getString(R.string.state_connected), button());
        // Five more seconds of looper time count the connected time up, so the timer shows between
        // 1 and 9 seconds.
        idle(5000);
        assertTrue(prefs.connectedTime.get() > 0);
        assertTrue(((TextView) home.requireView().findViewById(R.id.duration)).getText().toString()
                .matches("00:00:0[1-9]"));
    }

    @Test
    public void profileThatDoesNotDecodeShowsSomethingWrong() throws InterruptedException {
        start();
        // A one-character profile does not decode, so no service start happens and a toast reports
        // the error.
        prefs.selectedServerConfig.set("A");
        assertNull(tap());
        assertEquals(home.getString(R.string.some_thing_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disconnectStopsTheConnectionAndForgetsTheProfile() throws InterruptedException {
        start();
        connect();
        // A second tap while connected disconnects: it sets the disconnect flag and empties the
        // stored vpn_profiles.
        tap();
        assertTrue(prefs.isDisconnectRequested.get());
        assertTrue(app.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(home.getString(R.string.state_disconnecting), button());
        // After half a second the state is 5 (disconnected), the button offers start again, and no
        // notification remains.
        idle(500);
        assertEquals(5, (int) prefs.vpnState.get());
        assertEquals(home.getString(R.string.start), button());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void resumeWhilePausedConnectsAgain() throws InterruptedException {
        start();
        connect();
        // Pauses through the service's PAUSE_VPN intent with start id 2, which changes the button
        // to resume.
        service.onStartCommand(new Intent(OpenVPNService.PAUSE_VPN), 0, 2);
        idle(0);
        assertEquals(home.getString(R.string.resume), button());
        // While paused, the button sends RESUME_VPN rather than a new profile.
        assertEquals(OpenVPNService.RESUME_VPN, tap().getAction());
        idle(1000);
        assertEquals(0, (int) prefs.vpnState.get());
        assertEquals(home.getString(R.string.state_connected), button());
    }

    @Test
    public void notificationsOffAsksToEnableThemASecondLater() throws InterruptedException {
        // Notifications are turned off before the start, and the prompt to enable them appears
        // after one second of looper time.
        shadowOf(notifications).setNotificationsEnabled(false);
        start();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.enable_notifications_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void serviceNotificationsAndTheReconnectOffer() throws Exception {
        start();
        Intent profile = tap();
        // While connecting, the foreground notification uses the default status channel and a
        // connecting text. One second later its title changes.
        assertTrue(shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT)
                .toString().startsWith("Connecting to"));
        assertEquals("notifications_status_default", shadowOf(service).getLastForegroundNotification().getChannelId());
        idle(1000);
        assertEquals("Acme Secure Tunnel", title(shadowOf(service).getLastForegroundNotification()));

        // The connection ends without the user asking: Reconnect starts the same profile again.
        service.management.stopVPN(false);
        // stopVPN(false) ends the connection without a user request, so a notification offering
        // Reconnect and Change Vpn is posted.
        idle(500);
        Notification offer = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Reconnect", offer.actions[0].title.toString());
        // The receiver is called directly with the action's saved intent. It must clear the offer
        // and start the same profile again.
        new ReconnectReceiver().onReceive(app, shadowOf(offer.actions[0].actionIntent).getSavedIntent());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(profile.getStringExtra(OpenVPNService.EXTRA_CONFIG), deliver().getStringExtra(OpenVPNService.EXTRA_CONFIG));
        idle(1000);
        assertEquals(0, (int) prefs.vpnState.get());

        // Change Vpn opens MainActivity on the server list and removes the offer.
        service.management.stopVPN(false);
        idle(500);
        offer = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Change Vpn", offer.actions[1].title.toString());
        // Builds MainActivity from the second action's saved intent, as tapping that action would
        // launch it.
        Activity changed = Robolectric.buildActivity(MainActivity.class,
                shadowOf(offer.actions[1].actionIntent).getSavedIntent()).setup().get();
        idle(0);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(shownFragment(changed) instanceof VpnFragment);
    }
}
