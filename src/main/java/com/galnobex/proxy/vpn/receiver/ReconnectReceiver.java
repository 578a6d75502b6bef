package com.galnobex.proxy.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.java.KoinJavaComponent;

import app.vpn.VpnProfiles;
import vpn.notification.VpnNotifier;

/** The reconnect notification's "Reconnect": removes that notification and starts the saved profile again. */
public final class ReconnectReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VpnNotifier notifier = KoinJavaComponent.get(VpnNotifier.class);
        notifier.cancelNotification(intent.getIntExtra("notifyId", -1));
        VpnProfiles.restart(context);
    }
}
