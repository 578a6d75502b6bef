package app.modules

import androidx.room.Room
import com.galnobex.proxy.vpn.data.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import serverdata.ServerRepository
import sync.SyncRepository

/** The server database and the server store under each name its callers inject. */
object InfraModule {
    val module = module {
        // Main-thread queries allowed: the CSV downloads report (and parseCsv runs) on the main thread.
        single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database").allowMainThreadQueries().build() }
        single { get<AppDatabase>().getVpnServerDao() }
        single<SyncRepository> { get<ServerRepository>() }
        single<app.config.VpnRepository> { get<ServerRepository>() as app.config.VpnRepository }
    }
}
