package settings

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import config.SettingsStore

/** The settings store that the DI builds; [sharedPreferences] is the file the rx preferences wrap. */
class SettingsRepository(store: RxSharedPreferences, val sharedPreferences: SharedPreferences) : SettingsStore(store)
