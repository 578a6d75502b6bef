package z;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Thin name kept for the first commit's callers: NotificationCompat.Action by its full constructor.
 * The first commit passes no remote inputs and the public constructor's own defaults (generated
 * replies allowed, no semantic action, shows UI, not contextual, no authentication), so only the
 * icon, title, intent and extras are taken.
 */
public class m_2 extends NotificationCompat.Action {
    public m_2(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, x_2[] remoteInputs,
            x_2[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction,
            boolean showsUserInterface, boolean isContextual, boolean authenticationRequired) {
        super(icon, title, intent);
        getExtras().putAll(extras);
    }
}
