package settings

import com.galnobex.proxy.vpn.R
import preferences.PreferenceStore

/**
 * The app's stored settings, one rx preference each.
 * app.data.Preferences, app.prefs.AppPrefs, config.SettingsStore and SettingsRepository are this
 * same store under the names their callers use.
 */
open class AppPrefs(preferenceStore: PreferenceStore) {
    private val store = preferenceStore.rx

    // Server sync and the selected server (VpnListSyncer, the server list)
    @JvmField val lastSyncTime = store.getLong("lastSyncTime", 0L)
    @JvmField val lastConnectTime = store.getLong("lastConnectTime", 0L)
    @JvmField val retryLimit = store.getInteger("retryLimit", 5)
    @JvmField val connectAttempts = store.getInteger("connectAttempts", 0)
    @JvmField val lastServerIp = store.getString("lastServerIp", "")
    @JvmField val lastServerCountry = store.getString("lastServerCountry", "")
    @JvmField val selectedRegion = store.getString("selectedRegion", "")
    @JvmField val selectedProtocolId = store.getInteger("selectedProtocolId", 0)
    @JvmField val selectedServerConfig = store.getString("selectedServerConfig", "")
    @JvmField val selectedServerIp = store.getString("selectedServerIp", "")
    @JvmField val selectedServerIndex = store.getInteger("selectedServerIndex", 0)

    // Home screen state (HomePresenter, the VPN service)
    @JvmField val isUpgraded = store.getBoolean("isUpgraded", false)
    /** Home shows the selected server's country and address. */
    @JvmField val country = selectedRegion
    @JvmField val flag = store.getInteger("flag", R.drawable.placeholder_image)
    @JvmField val ip = selectedServerIp
    @JvmField val ratingShown = store.getBoolean("ratingShown", false)
    @JvmField val timestamp = store.getLong("timestamp", 0L)
    @JvmField val connectedTime = store.getLong("connectedTime", 0L)
    @JvmField val vpnState = store.getInteger("vpnState", 5)

    // Connect requests, rating, reward ad and text size
    @JvmField val isConnectRequested = store.getBoolean("isConnectRequested", false)
    @JvmField val isDisconnectRequested = store.getBoolean("isDisconnectRequested", false)
    @JvmField val isShowRewardHome = store.getBoolean("isShowRewardHome", false)
    @JvmField val rated = store.getBoolean("rated", false)
    @JvmField val textSize = store.getInteger("textSize", 1)
}
