package app.profile;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.vpn.VpnProfiles;
import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Starts a VPN connection: keeps the profile as the one to reconnect with, then hands it to
 * OpenVPNService.
 */
public final class VpnStarter {
    private VpnStarter() {
    }

    public static void start(Context context, String config, String name, String user, String pass) {
        VpnProfiles.save(context, config, name, user, pass);
        Intent intent = new Intent(context, OpenVPNService.class)
                .putExtra(OpenVPNService.EXTRA_CONFIG, config)
                .putExtra(OpenVPNService.EXTRA_NAME, name)
                .putExtra(OpenVPNService.EXTRA_USER, user)
                .putExtra(OpenVPNService.EXTRA_PASS, pass);
        ContextCompat.startForegroundService(context, intent);
    }
}
