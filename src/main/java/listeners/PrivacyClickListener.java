/*
 * Opens the privacy policy address from the string resources through StoreUpdater.open, which
 * starts an ACTION_VIEW intent so a browser or other viewer shows it, using the activity as the
 * context.
 */
package listeners;

import android.view.View;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.feature.about.AboutActivity;
import com.galnobex.proxy.vpn.feature.about.StoreUpdater;

/**
 * Opens the privacy policy.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    // action is ignored: this listener does one thing.
    public PrivacyClickListener(AboutActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StoreUpdater.open(activity, activity.getString(R.string.privacy_policy_url));
    }
}
