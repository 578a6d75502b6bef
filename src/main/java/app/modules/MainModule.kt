package app.modules

import analytics.AnalyticsTracker
import analytics.BillingConnector
import app.analytics.Analytics
import app.network.ConnectivityChecker
import billing.BillingManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Analytics and billing under each name their callers inject, and the connectivity check. */
object MainModule {
    val module = module {
        single<Analytics> { get<AnalyticsTracker>() }
        single { get<BillingConnector>() as BillingManager }
        single { ConnectivityChecker(androidContext()) }
    }
}
