package com.galnobex.proxy.vpn.feature.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The update flow: the app's page in the store, where a newer version is installed.
 */
public final class StoreUpdater {
    public final Context context;

    public StoreUpdater(Context context) {
        this.context = context;
    }

    public void start() {
        open(context, "http://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    // Opens the address in whichever app views it (browser or store).
    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
