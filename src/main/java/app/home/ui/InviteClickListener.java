/*
 * Handles two click actions for the home fragment. Action 0 emits a Unit on the secondary click
 * subject; any other action shares the app's store page link.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import com.galnobex.proxy.vpn.feature.home.HomeFragment;

import app.analytics.Analytics;
import app.navigation.Navigator;

public final class InviteClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public InviteClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    fragment.secondaryClicks.onNext(kotlin.Unit.INSTANCE);
                    return;
                }
            default:
                {
                    Navigator navigator = fragment.getNavigator();
                    // The click is logged to analytics before the chooser opens.
                    navigator.analytics.log(Analytics.Event.CLICKED_INVITE, "Clicked Invite");
                    // Wraps a plain-text SEND intent carrying the store link in a system chooser
                    // with no title, so the user picks the app to share through.
                    navigator.startChooser(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT",
                            "http://play.google.com/store/apps/details?id=com.galnobex.proxy.vpn"), null));
                    return;
                }
        }
    }
}
