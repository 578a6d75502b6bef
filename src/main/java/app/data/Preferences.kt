package app.data

import com.f2prateek.rx.preferences2.RxSharedPreferences

/** The settings store as HomePresenter and the Home screen's streams read it. */
open class Preferences(store: RxSharedPreferences) : settings.AppPrefs(store)
