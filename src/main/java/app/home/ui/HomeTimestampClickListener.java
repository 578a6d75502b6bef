/*
 * Handles two click actions for the home fragment. Action 0 emits a Unit on the secondary click
 * subject; any other action records the click time in the model's timestamp preference.
 */
package app.home.ui;

import android.view.View;

import com.galnobex.proxy.vpn.feature.home.HomeFragment;

public final class HomeTimestampClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeTimestampClickListener(HomeFragment fragment, int action) {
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
                    // The stored value uses the same clock that HomeLifecycleMapper's timer check
                    // subtracts from.
                    com.f2prateek.rx.preferences2.Preference<Long> timestamp = fragment.getModel().timestamp;
                    // Stores wall-clock milliseconds.
                    timestamp.set(System.currentTimeMillis());
                    return;
                }
        }
    }
}
