package app.tasks;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.feature.MainActivity;
import com.galnobex.proxy.vpn.feature.home.HomeFragment;

/**
 * Run by Home a second after it opens while notifications are off: asks the user to turn them on,
 * and "Enable" opens the app's notification settings.
 */
public final class DelayedTask implements Runnable {
    public final HomeFragment fragment;
    public final MainActivity activity;

    public DelayedTask(HomeFragment fragment, MainActivity activity, int kind) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The screen may have closed during the delay.
        if (activity.isFinishing() || !fragment.isAdded()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.enable_notifications_title)
                .setMessage(R.string.enable_notifications_message)
                .setPositiveButton(R.string.enable, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
