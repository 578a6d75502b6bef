package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * Thin name kept for the first commit's callers: NotificationCompat.Builder, whose fields they set
 * directly (i show-when, h priority, l category, g content intent, p the notification's when, icon,
 * lights and flags, b the actions). b() applies them and builds.
 */
public class o_2 extends NotificationCompat.Builder {
    public boolean i = true;
    public int h;
    public String l;
    public PendingIntent g;
    public final Notification p = new Notification();
    public final ArrayList<NotificationCompat.Action> b = mActions;

    public o_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence c(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public o_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    public o_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public o_2 f(int flag, boolean on) {
        p.flags = on ? p.flags | flag : p.flags & ~flag;
        return this;
    }

    public o_2 g(Bitmap largeIcon) {
        setLargeIcon(largeIcon);
        return this;
    }

    public Notification b() {
        setShowWhen(i).setPriority(h).setCategory(l).setContentIntent(g).setWhen(p.when)
                .setOngoing((p.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((p.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (p.icon != 0) {
            setSmallIcon(p.icon);
        }
        if ((p.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
            setLights(p.ledARGB, p.ledOnMS, p.ledOffMS);
        }
        return build();
    }
}
