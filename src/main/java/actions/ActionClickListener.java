package actions;

import android.view.View;

import com.galnobex.proxy.vpn.feature.about.AboutActivity;

/**
 * Action 0 (the toolbar's back arrow) closes About; any other action opens the app's store page,
 * where the user rates it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int action;

    public ActionClickListener(AboutActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.finish();
        } else {
            activity.getUpdater().start();
        }
    }
}
