/*
 * Sets up the application at startup. It plants a debug log tree, enables Stetho and starts Koin
 * with seven modules. It then takes the injected OkHttpClient, adds a disk cache if the client has
 * none, and hands it to the networking library. Only after that are the request queue and image
 * loader initialized.
 */
package com.galnobex.proxy.vpn.common

import android.app.Application
import app.di.AppModules
import app.feature.FeatureModule
import app.modules.BaseModule
import app.modules.CoreModule
import app.modules.InfraModule
import app.modules.MainModule
import app.modules.PlatformModule
import com.androidnetworking.internal.ANImageLoader
import com.androidnetworking.internal.ANRequestQueue
import com.androidnetworking.internal.InternalNetworking
import com.facebook.stetho.Stetho
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class App : Application() {

    /**
     * The first read resolves the client through Koin, so reading it before startKoin has run
     * would fail.
     */
    private val client: Lazy<OkHttpClient> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<OkHttpClient>(OkHttpClient::class, null, null) }

    override fun onCreate() {
        Timber.plant(Timber.DebugTree())
        Stetho.initializeWithDefaults(this)
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@App)
            modules(
                AppModules.appModule,
                FeatureModule.module,
                CoreModule.module,
                BaseModule.module,
                InfraModule.module,
                MainModule.module,
                PlatformModule.module
            )
        }

        // Networking needs a client with a disk cache; add a 10 MiB one if the injected client has none.
        var clientLaz = client.value
        if (clientLaz.cache == null) {
            // newBuilder keeps the client's other settings. The cache lives in "cache_an" under
            // the app's cache directory.
            clientLaz = clientLaz.newBuilder().cache(Cache(File(applicationContext.applicationContext.cacheDir, "cache_an"), 10485760L)).build()
        }
        InternalNetworking.setClient(clientLaz)
        ANRequestQueue.initialize()
        ANImageLoader.initialize()

        // The superclass callback runs last, after all setup is done.
        super.onCreate()
    }
}
