package app.log

import timber.log.Timber

/** The Home screen's logger name for Timber. */
object Logger {
    fun error(message: String) = Timber.e(message)
}
