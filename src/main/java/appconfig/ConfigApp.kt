package appconfig

import android.content.Context

/**
 * What the app knows of its remote config and bundled servers. settings.AppConfig,
 * app.config.AppConfig and proxy.ProxyProvider are this same object under their callers' names.
 */
open class ConfigApp(context: Context) {
    /** Storage location of the server CSV, from the remote config key "fileVpnFirebase". */
    @JvmField var fileVpnFirebase = ""
    /** Set once the remote config has been applied; the Storage source is tried only then. */
    @JvmField var firebaseLoaded = false
    /** Whether the remote "version" is newer than this build. */
    @JvmField var newVersion = false
    /** Names of the server CSV files bundled in the assets. */
    @JvmField val localCsvFiles: Lazy<List<String>> =
        lazy { context.assets.list("").orEmpty().filter { it.endsWith(".csv") } }
}
