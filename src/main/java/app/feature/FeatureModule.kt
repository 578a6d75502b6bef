/*
 * Declares the screens' Koin definitions. The two view models are made per owner, RatingManager is
 * a singleton, and the navigator is registered as common.Navigator, so callers must ask for that
 * type.
 */
package app.feature

import app.home.ui.HomePresenter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import rating.RatingManager
import viewmodel.AppViewModel

/** The screens' view models, the rating flow and the navigator. */
object FeatureModule {
    val module = module {
        viewModel { HomePresenter(get()) }
        viewModel { AppViewModel() }
        single { RatingManager(get()) }
        single<common.Navigator> { app.navigation.Navigator(androidContext(), get()) }
    }
}
