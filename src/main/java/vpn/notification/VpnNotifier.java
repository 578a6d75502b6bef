package vpn.notification;

import androidx.core.app.NotificationCompat;

/**
 * Contract for creating the VPN's notification channel and for building, posting and cancelling
 * its notifications.
 */
public interface VpnNotifier {
    boolean isNotificationEnabled();

    void ensureChannel(long j);

    void cancelNotification(long j);

    NotificationCompat.Builder buildConnectedNotification();

    NotificationCompat.Builder buildStatusNotification();

    void showReconnectNotification();
}
