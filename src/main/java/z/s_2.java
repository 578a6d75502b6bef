package z;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Thin name kept for the first commit's callers: NotificationManagerCompat, held in b. */
public final class s_2 {
    public final NotificationManagerCompat b;

    public s_2(Context context) {
        b = NotificationManagerCompat.from(context);
    }
}
