package settings

import android.content.Context
import appconfig.ConfigApp

/** The app config as RemoteConfigLoader writes it. */
open class AppConfig(context: Context) : ConfigApp(context)
