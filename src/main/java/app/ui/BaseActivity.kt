package app.ui

import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppPrefs
import org.koin.android.ext.android.inject

/** Base of the app's screens: an AppCompatActivity with the app's preferences at hand. */
abstract class BaseActivity : AppCompatActivity() {
    val prefs: AppPrefs by inject()
}
