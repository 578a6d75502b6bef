/*
 * Declares the notification operations the VPN code calls, with an int overload of
 * cancelNotification routed to the long one.
 */
package vpn.notification;

import androidx.core.app.NotificationCompat;

public interface VpnNotifier {
    boolean isNotificationEnabled();

    void ensureChannel(long j);

    void cancelNotification(long j);

    /** MainActivity's int notification ids. */
    default void cancelNotification(int id) {
        // Widening to long loses nothing, so with VpnNotificationManager's cast back to int an id
        // such as -5 arrives unchanged.
        cancelNotification((long) id);
    }

    NotificationCompat.Builder buildConnectedNotification();

    NotificationCompat.Builder buildStatusNotification();

    void showReconnectNotification();
}
