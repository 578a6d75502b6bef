package app.modules

import api.ApiService
import network.ApiClient
import okhttp3.OkHttpClient
import org.koin.dsl.module

/** Networking: the app's one HTTP client (under both its names) and the version-check service. */
object CoreModule {
    val module = module {
        single { ApiClient() }
        single<OkHttpClient> { get<ApiClient>() }
        single { ApiService(get()) }
    }
}
