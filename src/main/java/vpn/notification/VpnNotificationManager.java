/*
 * Creates the app's notification channels and builds or posts the VPN-related notifications. The
 * constructor looks up the system NotificationManager and makes sure the default channel exists,
 * and every later use of that manager is guarded against null. The connected and status builders
 * each recreate their channel and return an unposted builder. showReconnectNotification builds and
 * posts a complete notification with a back stack and two actions, and briefly wakes the screen.
 * isNotificationEnabled picks one of three checks by API level.
 */
package vpn.notification;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import kotlin.jvm.internal.Intrinsics;

public final class VpnNotificationManager implements VpnNotifier {
    /**
     * Android reads this array as alternating off and on times in ms: 0 off, 200 on, 0 off, 200
     * on, so the two pulses run together without a pause.
     */
    public static final long[] VIBRATION_PATTERN = {0, 200, 0, 200};
    public final Context context;
    public final NotificationManager notificationManager;
    public final Class<?> mainActivityClass;
    public final Class<?> reconnectReceiverClass;
    public final int smallIcon;

    public VpnNotificationManager(
            Context context,
            Class<?> mainClass,
            Class<?> reconnectBroadcast,
            int smallIcon
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mainClass, "mainClass");
        Intrinsics.checkNotNullParameter(reconnectBroadcast, "reconnectBroadcast");
        this.context = context;
        this.mainActivityClass = mainClass;
        this.reconnectReceiverClass = reconnectBroadcast;
        this.smallIcon = smallIcon;
        // "notification" is the NOTIFICATION_SERVICE name; the result may be null, which is why
        // every use of this field is guarded.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        // This runs at construction so that the default channel exists before
        // showReconnectNotification posts to it.
        ensureChannel(0);
    }

    @Override
    public void ensureChannel(long appFilterId) {
        // Notification channels exist only on API 26 and up; on older releases this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel findChannel = findChannel(appFilterId);
            // Only the lookup depends on appFilterId: 0 searches notifications_default and 42
            // searches notifications_42, but the channel created is always the default one.
            if (findChannel == null) {
                // Importance 4 is IMPORTANCE_HIGH; the second argument is the user-visible channel
                // name, passed as a literal.
                NotificationChannel channel = new NotificationChannel("notifications_default", "notifications_default_name", 4);
                channel.enableLights(true);
                channel.setLightColor(Color.WHITE);
                channel.enableVibration(true);
                channel.setVibrationPattern(VIBRATION_PATTERN);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
    }

    public final NotificationChannel findChannel(long appFilterId) {
        // Example: 0 maps to notifications_default and 7 maps to notifications_7.
        String targetId = appFilterId == 0 ? "notifications_default" : "notifications_" + appFilterId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                // Scans the app's channels and returns the first whose id matches. Before API 26,
                // with no manager, with a null list or with no match, it returns null.
                Iterable notificationChannels = notificationManager.getNotificationChannels();
                if (notificationChannels != null) {
                    Iterator notificationChannels2 = notificationChannels.iterator();
                    while (true) {
                        if (!notificationChannels2.hasNext()) {
                            return null;
                        }
                        Object channelId = notificationChannels2.next();
                        if (Intrinsics.areEqual(((NotificationChannel) channelId).getId(), targetId)) {
                            return (NotificationChannel) channelId;
                        }
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    @Override
    public void cancelNotification(long appFilterId) {
        if (notificationManager != null) {
            // The cast keeps only the low 32 bits, so 4294967297 cancels id 1; ids from
            // showReconnectNotification lie in 0..1000 and pass through unchanged.
            notificationManager.cancel((int) appFilterId);
        }
    }

    /**
     * Creates the soundless status channel and builds the notification on it.
     */
    @Override
    public NotificationCompat.Builder buildStatusNotification() {
        String id;
        String channelId = "notifications_status_default";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance 3 is IMPORTANCE_DEFAULT, and clearing the sound makes this channel
            // silent; creating it again on later calls does not add a second channel with the same
            // id.
            NotificationChannel channel = new NotificationChannel("notifications_status_default", "notifications_status_default_name", 3);
            channel.setSound(null, null);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This looks up the status channel just created; its id is kept when it is absent.
            NotificationChannel findChannel = this.notificationManager == null ? null : this.notificationManager.getNotificationChannel(channelId);
            if (findChannel != null && (id = findChannel.getId()) != null) {
                channelId = id;
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Shows the build time as the timestamp, and ongoing keeps the notification from being
        // swiped away.
        builder.setShowWhen(true);
        builder.setOngoing(true);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setLargeIcon(null);
        // The builder is returned unposted, without a small icon, title or text.
        return builder;
    }

    @Override
    public NotificationCompat.Builder buildConnectedNotification() {
        String id;
        String channelId = "notifications_default";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same id as the constructor's channel, here with importance 3 and no sound.
            NotificationChannel channel = new NotificationChannel("notifications_default", "notifications_default_name", 3);
            channel.setSound(null, null);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // findChannel(0) searches for notifications_default, the id channelId already holds.
            NotificationChannel findChannel = findChannel(0);
            if (findChannel != null && (id = findChannel.getId()) != null) {
                channelId = id;
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Unlike the status builder, this one shows no timestamp; the title and text below are
        // fixed strings.
        builder.setShowWhen(false);
        builder.setOngoing(true);
        builder.setContentTitle("Acme Secure Tunnel");
        builder.setContentText("Tap to disconnect vpn");
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setLargeIcon(null);
        return builder;
    }

    @Override
    public boolean isNotificationEnabled() {
        // On API 26 and up, notifications count as enabled only if the app-wide switch is on and
        // no channel of the app has importance 0 (IMPORTANCE_NONE). Every channel counts, not only
        // those created here: with three channels and one blocked, the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                if (!notificationManager.areNotificationsEnabled()) {
                    return false;
                }
                Iterator asIterable = notificationManager.getNotificationChannels().iterator();
                while (asIterable.hasNext()) {
                    if (((NotificationChannel) asIterable.next()).getImportance() == 0) {
                        return false;
                    }
                }
                return true;
            }
            // Without a manager there is nothing to query, so notifications are taken as enabled.
            return true;
        }
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        // On API 24 and 25 NotificationManagerCompat answers; below 24 the app-ops check is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return managerCompat.areNotificationsEnabled();
        }
        // "appops" is the APP_OPS_SERVICE name; the uid and the package name identify this app to
        // the op check.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        // older releases only expose the notification op through reflection
        try {
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            // Reads the static OP_POST_NOTIFICATION field (the get argument is ignored for a
            // static field) and calls checkOpNoThrow(op, uid, package). A mode of 0 is
            // MODE_ALLOWED, and any other mode counts as blocked.
            Integer num = (Integer) cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(((Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), packageName);
            return num.intValue() == 0;
        } catch (ClassNotFoundException e) {
            return true;
        } catch (IllegalAccessException e) {
            return true;
        } catch (NoSuchFieldException e) {
            return true;
        } catch (NoSuchMethodException e) {
            return true;
        } catch (RuntimeException e) {
            return true;
        } catch (InvocationTargetException e) {
            return true;
        }
    }

    @Override
    public void showReconnectNotification() {
        // IntRange bounds are inclusive, so the id is one of 1001 values from 0 to 1000; it is
        // used as the notification id and as the request code of both actions.
        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, 1000);
        kotlin.random.Random random = kotlin.random.Random.Default;
        int notifyId;
        try {
            notifyId = kotlin.ranges.RangesKt.random(range, random);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // This is the activity the notification opens, placed on top of its parent chain.
        Intent intent = new Intent(this.context, this.mainActivityClass);
        ArrayList<Intent> intents = new ArrayList<>();
        Class<?> cls = this.mainActivityClass;
        ComponentName componentName = new ComponentName(context, cls);
        // size is 0, so each parent goes to the front. For Main with parent P, whose parent is G,
        // the list grows to [P], then [G, P], and Main is appended last, giving [G, P, Main].
        int size = intents.size();
        // parent activities are inserted ahead of the target activity
        while (true) {
            try {
                Intent parentIntent = NavUtils.getParentActivityIntent(context, componentName);
                if (parentIntent == null) {
                    break;
                }
                intents.add(size, parentIntent);
                componentName = parentIntent.getComponent();
            } catch (PackageManager.NameNotFoundException e2) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A parent that cannot be resolved aborts the whole call with
                // IllegalArgumentException.
                throw new IllegalArgumentException(e2);
            }
        }
        intents.add(intent);
        // Here FLAG_IMMUTABLE is added only on API 29 and up, while the two action intents below
        // set it on every release.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intentArray = intents.toArray(new Intent[0]);
        // Only the root intent gets these flags, so opening it replaces the app's task.
        intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // With request code 0 and the same intents, every call gets the same activities
        // PendingIntent, updated in place.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, intentArray, flags, null);
        // Posts to the default channel that ensureChannel creates; on API 26 and up that channel's
        // settings, not the priority set below, decide how the notification alerts.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "notifications_default");
        builder.setCategory(NotificationCompat.CATEGORY_ALARM);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(this.smallIcon);
        builder.setContentTitle("Connected failed!");
        builder.setContentText("Please check your internet connection!");
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        builder.setContentIntent(pendingIntent);
        // Both durations are nonzero, so setLights also sets FLAG_SHOW_LIGHTS: the white LED
        // blinks 500 ms on and 2000 ms off.
        builder.setLights(Color.WHITE, 500, 2000);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        Intent intent2 = new Intent(this.context, this.reconnectReceiverClass);
        // The notifyId is passed to the reconnect receiver class as an extra.
        intent2.putExtra("notifyId", notifyId);
        // The request code is the notifyId, so an earlier notification's action keeps its own
        // notifyId under FLAG_UPDATE_CURRENT.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, notifyId, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action reconnectAction = new NotificationCompat.Action(null, "Reconnect", broadcast);
        builder.mActions.add(reconnectAction);
        Intent intent3 = new Intent(this.context, this.mainActivityClass);
        intent3.putExtra("notifyId", notifyId);
        // The main activity receives the same notifyId plus isChangeVpn set to true.
        intent3.putExtra("isChangeVpn", true);
        // This uses the same request code as the broadcast, but an activity PendingIntent and a
        // broadcast PendingIntent never match each other, so both exist side by side.
        PendingIntent activity = PendingIntent.getActivity(this.context, notifyId, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action changeAction = new NotificationCompat.Action(null, "Change Vpn", activity);
        builder.mActions.add(changeAction);
        if (notificationManager != null) {
            // The notify id is the random notifyId, so a new id posts a separate notification and
            // a repeated id replaces the earlier one.
            notificationManager.notify(notifyId, builder.build());
        }
        Context context2 = this.context;
        Object service;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            service = androidx.core.content.ContextCompat.getSystemService(context2, PowerManager.class);
        } else {
            String serviceName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                serviceName = androidx.core.content.ContextCompat.getSystemServiceName(context2, PowerManager.class);
            } else {
                serviceName = androidx.core.content.ContextCompat.getSystemServiceName(context2, PowerManager.class);
            }
            service = serviceName != null ? context2.getSystemService(serviceName) : null;
        }
        PowerManager powerManager = (PowerManager) service;
        // When the screen is already on (interactive), no wake lock is taken.
        if (powerManager == null || powerManager.isInteractive()) {
            return;
        }
        // briefly wake the screen so the failure notification is seen
        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, context2.getPackageName());
        // The 5000 ms timeout is the only thing that releases this lock.
        newWakeLock.acquire(5000L);
    }
}
