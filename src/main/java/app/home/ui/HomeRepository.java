package app.home.ui;

import com.f2prateek.rx.preferences2.Preference;

import app.data.Preferences;

/**
 * The streams the Home screen reads, under the names HomeFragment gives them: the chosen server's
 * country, flag and IP, the upgrade and rating-card prefs, and the state and connected seconds
 * that OpenVPNService writes.
 */
public final class HomeRepository {
    public final Preference<Boolean> premium;
    public final Preference<String> countryName;
    public final Preference<Integer> serverName;
    public final Preference<String> ipAddress;
    public final Preference<Long> rateRequested;
    public final Preference<Integer> vpnState;
    public final Preference<Long> connectedTime;

    public HomeRepository(Preferences prefs) {
        premium = prefs.isUpgraded;
        countryName = prefs.country;
        serverName = prefs.flag;
        ipAddress = prefs.ip;
        rateRequested = prefs.timestamp;
        vpnState = prefs.vpnState;
        connectedTime = prefs.connectedTime;
    }
}
