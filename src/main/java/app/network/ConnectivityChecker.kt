package app.network

import android.content.Context
import app.theme.ThemeUtils

/** Tells whether the device has a network connection. */
class ConnectivityChecker(private val context: Context) {
    fun isConnected() = ThemeUtils.isNetworkConnected(context)
}
