package proxy

import android.content.Context
import app.config.AppConfig

/** The app config that the DI builds and hands to the loaders under their names for it. */
class ProxyProvider(context: Context) : AppConfig(context)
