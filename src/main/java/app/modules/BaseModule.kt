package app.modules

import app.prefs.AppPrefs
import app.data.Preferences
import config.SettingsStore
import org.koin.dsl.module
import proxy.ProxyProvider
import settings.SettingsRepository

/** The settings store and the app config under each name their callers inject. */
object BaseModule {
    val module = module {
        single<settings.AppPrefs> { get<SettingsRepository>() }
        single<Preferences> { get<SettingsRepository>() }
        single<AppPrefs> { get<SettingsRepository>() }
        single<SettingsStore> { get<SettingsRepository>() }
        single<app.config.AppConfig> { get<ProxyProvider>() }
    }
}
