/*
 * Action 0 forwards a click as a Unit event on the fragment's primary click subject; any other
 * action asks the navigator to open the upgrade screen.
 */
package app.home.ui;

import android.view.View;

import com.galnobex.proxy.vpn.feature.home.HomeFragment;

public final class HomeButtonClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeButtonClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    fragment.primaryClicks.onNext(kotlin.Unit.INSTANCE);
                    return;
                }
            default:
                {
                    fragment.getNavigator().openUpgrade();
                    return;
                }
        }
    }
}
