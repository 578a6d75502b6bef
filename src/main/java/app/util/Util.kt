package app.util

import android.content.Context
import app.theme.ThemeUtils

/** The Home screen's names for ThemeUtils.runSafely and ThemeUtils.isNetworkConnected. */
fun runSafely(block: () -> Any?): Any? = ThemeUtils.runSafely(true, block)

fun isNetworkAvailable(context: Context): Boolean = ThemeUtils.isNetworkConnected(context)
