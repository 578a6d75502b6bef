package com.galnobex.proxy.vpn.feature.about;

import android.widget.Toast;

import com.galnobex.proxy.vpn.R;

import io.reactivex.functions.Consumer;

/**
 * Tells the user that the version check failed; AboutActivity sends it the records() Failure states.
 */
public final class VersionCheckFailedToast implements Consumer<Object> {
    public final AboutActivity activity;

    public VersionCheckFailedToast(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object state) {
        Toast.makeText(activity, R.string.version_check_failed, Toast.LENGTH_SHORT).show();
    }
}
