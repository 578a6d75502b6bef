/*
 * Routes a click to one of three actions chosen by the integer given at construction. It reaches
 * views, the model and the navigator through the fragment each time a click arrives.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.feature.home.HomeFragment;
import com.galnobex.proxy.vpn.feature.setting.SettingActivity;

import app.navigation.Navigator;

public final class DrawerClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public DrawerClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // Action 0 looks the drawer up through the fragment's view cache on every
                    // click, so the layout must be present when the click happens.
                    DrawerLayout layout = (DrawerLayout) fragment._$_findCachedViewById(R.id.drawerLayout);
                    // Throws IllegalArgumentException when no drawer has the start gravity
                    layout.openDrawer(GravityCompat.START);
                    return;
                }
            case 1:
                {
                    com.f2prateek.rx.preferences2.Preference<Boolean> ratingShown = fragment.getModel().ratingShown;
                    // Action 1 records that the rating prompt was shown, then opens the rating
                    // screen.
                    ratingShown.set(true);
                    fragment.getNavigator().openRating();
                    return;
                }
            default:
                {
                    Navigator navigator = fragment.getNavigator();
                    // Any action other than 0 and 1 opens the settings screen, building the intent
                    // from the navigator's own context.
                    navigator.startActivity(new Intent(navigator.context, SettingActivity.class));
                    return;
                }
        }
    }
}
