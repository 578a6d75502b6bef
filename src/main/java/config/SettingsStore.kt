package config

import app.prefs.AppPrefs
import com.f2prateek.rx.preferences2.RxSharedPreferences

/** The settings store as the About screen reads it. */
open class SettingsStore(store: RxSharedPreferences) : AppPrefs(store)
