package config

import app.prefs.AppPrefs
import preferences.PreferenceStore

/** The settings store as the About screen reads it. */
open class SettingsStore(store: PreferenceStore) : AppPrefs(store)
