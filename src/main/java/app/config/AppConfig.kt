package app.config

import android.content.Context

/** The app config as HomeFragment injects it. */
open class AppConfig(context: Context) : settings.AppConfig(context)
