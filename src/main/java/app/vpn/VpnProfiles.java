package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;

import app.profile.VpnStarter;

/**
 * The last profile started, kept so the reconnect notification can start it again. A profile the
 * user disconnects is forgotten, so nothing reconnects it.
 */
public final class VpnProfiles {
    private VpnProfiles() {
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String config, String name, String user, String pass) {
        store(context).edit().putString("config", config).putString("name", name).putString("user", user)
                .putString("pass", pass).apply();
    }

    public static void markDisconnected(Context context) {
        store(context).edit().clear().apply();
    }

    /** Starts the saved profile again; false when there is none. */
    public static boolean restart(Context context) {
        SharedPreferences saved = store(context);
        String config = saved.getString("config", null);
        if (config == null) {
            return false;
        }
        VpnStarter.start(context, config, saved.getString("name", null), saved.getString("user", null),
                saved.getString("pass", null));
        return true;
    }
}
