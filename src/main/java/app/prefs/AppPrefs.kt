package app.prefs

import app.data.Preferences
import preferences.PreferenceStore

/** The settings store as HomeFragment and the activities read it. */
open class AppPrefs(store: PreferenceStore) : Preferences(store) {
    /** The selected server's profile, as the server list or the sync stored it. */
    class VpnCache(val config: String, val name: String, val username: String = "", val password: String = "")

    fun vpnCache() = VpnCache(selectedServerConfig.get(), selectedRegion.get())
}
