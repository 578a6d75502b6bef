package settings

import android.content.SharedPreferences
import preferences.PreferenceStore
import config.SettingsStore

/** The settings store that the DI builds; [sharedPreferences] is the file the rx preferences wrap. */
class SettingsRepository(store: PreferenceStore, val sharedPreferences: SharedPreferences) : SettingsStore(store)
