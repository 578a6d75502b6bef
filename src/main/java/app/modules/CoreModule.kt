package app.modules

import api.ApiService
import okhttp3.OkHttpClient
import org.koin.dsl.module

/** Networking: the app's one HTTP client and the version-check service. */
object CoreModule {
    val module = module {
        single { OkHttpClient() }
        single { ApiService(get()) }
    }
}
