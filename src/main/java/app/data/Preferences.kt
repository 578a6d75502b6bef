package app.data

import preferences.PreferenceStore

/** The settings store as HomePresenter and the Home screen's streams read it. */
open class Preferences(store: PreferenceStore) : settings.AppPrefs(store)
