package proxy

import analytics.AnalyticsTracker
import android.content.Context
import settings.SettingsRepository

/** Holds what connection handling needs: the app context, analytics and the stored settings. */
class ProxyManager(val context: Context, val analytics: AnalyticsTracker, val settings: SettingsRepository)
