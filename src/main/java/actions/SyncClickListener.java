package actions;

import android.view.View;

import com.galnobex.proxy.vpn.feature.about.AboutActivity;

import app.vpn.config.AsyncSourceLoader;
import app.vpn.config.RemoteConfigLoader;

/**
 * Runs the version check again: the remote config is fetched anew, and its result reaches About
 * through records().
 */
public final class SyncClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    // action is ignored: this listener does one thing.
    public SyncClickListener(AboutActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AsyncSourceLoader.load((RemoteConfigLoader) activity.configLazy.getValue(), kotlin.Unit.INSTANCE, null, 2, null);
    }
}
