// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNService: takes a profile and reports the
// connection states the app reads (connecting, connected, paused, disconnected) with no tunnel.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import org.koin.java.KoinJavaComponent;

import java.util.concurrent.TimeUnit;

import app.data.Preferences;
import app.support.CallbackDispatcher;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Lazy;
import vpn.notification.VpnNotifier;

/**
 * States go to prefs.vpnState as ics-openvpn's ConnectionStatus levels: 6 start, 0 connected,
 * 1 paused, 5 not connected, and 8 while a stop is under way. A profile connects a second after
 * it is given; one without a "remote" line fails, and a connection that ends without the user's
 * request offers the reconnect notification.
 */
public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String RESUME_VPN = "de.blinkt.openvpn.RESUME_VPN";
    public static final String PAUSE_VPN = "de.blinkt.openvpn.PAUSE_VPN";
    public static final String EXTRA_CONFIG = "de.blinkt.openvpn.CONFIG";
    public static final String EXTRA_NAME = "de.blinkt.openvpn.NAME";
    public static final String EXTRA_USER = "de.blinkt.openvpn.USER";
    public static final String EXTRA_PASS = "de.blinkt.openvpn.PASS";
    private static final int NOTIFICATION_ID = 1001;

    /** True while connected: CallbackDispatcher's tick counts connected seconds only then. */
    public boolean isConnected;
    /** Where the state and the connected seconds go. */
    public final Lazy<Preferences> preferences = KoinJavaComponent.inject(Preferences.class);
    /** The running connection, null when there is none. */
    public OpenVPNManagement management;
    private final Lazy<VpnNotifier> notifier = KoinJavaComponent.inject(VpnNotifier.class);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new LocalBinder();
    private Disposable ticker = Disposables.disposed();
    private String config;
    private String name;

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (RESUME_VPN.equals(action)) {
            connect();
        } else if (PAUSE_VPN.equals(action)) {
            showStatus("Paused");
            pause();
        } else if (intent != null && intent.hasExtra(EXTRA_CONFIG)) {
            config = intent.getStringExtra(EXTRA_CONFIG);
            name = intent.getStringExtra(EXTRA_NAME);
            preferences.getValue().isDisconnectRequested.set(false);
            preferences.getValue().connectedTime.set(0L);
            connect();
        }
        return START_NOT_STICKY;
    }

    private void connect() {
        handler.removeCallbacksAndMessages(null);
        isConnected = false;
        setState(6);
        showStatus("Connecting to " + name);
        management = replace -> stop();
        handler.postDelayed(this::connected, 1000L);
    }

    private void connected() {
        if (config == null || !config.contains("remote ")) {
            end();
            return;
        }
        isConnected = true;
        setState(0);
        NotificationCompat.Builder connected = notifier.getValue().buildConnectedNotification();
        connected.setSmallIcon(getApplicationInfo().icon);
        startForeground(NOTIFICATION_ID, connected.build());
        if (ticker.isDisposed()) {
            ticker = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new CallbackDispatcher(this, 0));
        }
    }

    private void pause() {
        if (isConnected) {
            isConnected = false;
            setState(1);
        }
    }

    private void stop() {
        handler.removeCallbacksAndMessages(null);
        isConnected = false;
        setState(8);
        handler.postDelayed(this::end, 500L);
    }

    /** The connection is over: not connected, and the reconnect offer unless the user asked for it. */
    private void end() {
        ticker.dispose();
        isConnected = false;
        management = null;
        setState(5);
        stopForeground(true);
        stopSelf();
        if (!preferences.getValue().isDisconnectRequested.get()) {
            notifier.getValue().showReconnectNotification();
        }
    }

    private void setState(int level) {
        preferences.getValue().vpnState.set(level);
    }

    private void showStatus(String text) {
        NotificationCompat.Builder status = notifier.getValue().buildStatusNotification();
        status.setSmallIcon(getApplicationInfo().icon);
        startForeground(NOTIFICATION_ID, status.setContentTitle(name).setContentText(text).build());
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        ticker.dispose();
        super.onDestroy();
    }
}
