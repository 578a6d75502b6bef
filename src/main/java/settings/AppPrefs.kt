package settings

import com.galnobex.proxy.vpn.R
import d2.e_2
import preferences.PreferenceStore

/**
 * The app's stored settings, one rx preference each, as d2.e_2 (the name the first commit casts to).
 * app.data.Preferences, app.prefs.AppPrefs, config.SettingsStore and SettingsRepository are this
 * same store under the names their callers use.
 */
open class AppPrefs(preferenceStore: PreferenceStore) {
    private val store = preferenceStore.rx

    // Server sync and the selected server (VpnListSyncer, the server list)
    @JvmField val lastSyncTime = e_2(store.getLong("lastSyncTime", 0L))
    @JvmField val lastConnectTime = e_2(store.getLong("lastConnectTime", 0L))
    @JvmField val retryLimit = e_2(store.getInteger("retryLimit", 5))
    @JvmField val connectAttempts = e_2(store.getInteger("connectAttempts", 0))
    @JvmField val lastServerIp = e_2(store.getString("lastServerIp", ""))
    @JvmField val lastServerCountry = e_2(store.getString("lastServerCountry", ""))
    @JvmField val selectedRegion = e_2(store.getString("selectedRegion", ""))
    @JvmField val selectedProtocolId = e_2(store.getInteger("selectedProtocolId", 0))
    @JvmField val selectedServerConfig = e_2(store.getString("selectedServerConfig", ""))
    @JvmField val selectedServerIp = e_2(store.getString("selectedServerIp", ""))
    @JvmField val selectedServerIndex = e_2(store.getInteger("selectedServerIndex", 0))

    // Home screen state (HomePresenter, the VPN service)
    @JvmField val isUpgraded = e_2(store.getBoolean("isUpgraded", false))
    /** Home shows the selected server's country and address. */
    @JvmField val country = selectedRegion
    @JvmField val flag = e_2(store.getInteger("flag", R.drawable.placeholder_image))
    @JvmField val ip = selectedServerIp
    @JvmField val ratingShown = e_2(store.getBoolean("ratingShown", false))
    @JvmField val timestamp = e_2(store.getLong("timestamp", 0L))
    @JvmField val connectedTime = e_2(store.getLong("connectedTime", 0L))
    @JvmField val vpnState = e_2(store.getInteger("vpnState", 5))

    // Connect requests, rating, reward ad and text size
    @JvmField val isConnectRequested = e_2(store.getBoolean("isConnectRequested", false))
    @JvmField val isDisconnectRequested = e_2(store.getBoolean("isDisconnectRequested", false))
    @JvmField val isShowRewardHome = e_2(store.getBoolean("isShowRewardHome", false))
    @JvmField val rated = e_2(store.getBoolean("rated", false))
    @JvmField val textSize = e_2(store.getInteger("textSize", 1))
}
