package app.theme

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import timber.log.Timber

object ThemeUtils {
    @JvmStatic
    fun runSafely(log: Boolean = true, block: () -> Any?): Any? {
        return try {
            block()
        } catch (e: Exception) {
            if (log) {
                Timber.e("Error: $e")
            }
            null
        }
    }

    /** runSafely as R8 left the call: mask bit 1 means log takes its default (true). */
    @JvmStatic
    fun runSafely(log: Boolean, block: () -> Any?, mask: Int): Any? = runSafely(if (mask and 1 != 0) true else log, block)

    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        // Any exception from the lookup is logged and swallowed, so a missing attribute yields
        // black rather than a crash.
        return runSafely {
            ContextCompat.getColor(context, attr)
        } as Int? ?: Color.BLACK
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val con = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = con.activeNetworkInfo
        // A null active network counts as disconnected.
        return netInfo != null && netInfo.isConnected
    }
}
