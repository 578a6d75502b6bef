package preferences

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences

/** The app's SharedPreferences as rx-preferences serves them. */
class PreferenceStore(preferences: SharedPreferences) {
    val rx: RxSharedPreferences = RxSharedPreferences.create(preferences)
}
