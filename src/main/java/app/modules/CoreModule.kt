package app.modules

import api.ApiService
import okhttp3.OkHttpClient
import org.koin.dsl.module

/** Networking: the shared OkHttpClient and the version-check service. */
object CoreModule {
    val module = module {
        single { OkHttpClient() }
        single { ApiService(get()) }
    }
}
