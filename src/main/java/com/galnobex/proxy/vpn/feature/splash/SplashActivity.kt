package com.galnobex.proxy.vpn.feature.splash

import android.os.Bundle
import app.support.BlobMapper
import app.support.CallbackDispatcher
import app.ui.BaseActivity
import app.vpn.config.AsyncSourceLoader
import app.vpn.config.RemoteConfigLoader
import app.vpn.config.VpnListSyncer
import com.galnobex.proxy.vpn.R
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import common.Navigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import sync.SyncRepository

/**
 * The launcher: starts the remote config and the server sync, and once the sync is no longer
 * loading (done, failed, or nothing to download) goes on to MainActivity through CallbackDispatcher 7.
 */
class SplashActivity : BaseActivity() {

    companion object {
        const val SCREEN_ID = 0
    }

    @JvmField
    val navigator: Lazy<Navigator> = inject()
    private val configLoader: RemoteConfigLoader by inject()
    private val syncer: VpnListSyncer by inject()
    private val repository: SyncRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The item is whether the servers are ready; a failed sync leads on as well.
        Observable.merge(repository.syncState().filter(BlobMapper.VARIANT_10),
                repository.downloadState().filter { it is SyncRepository.State.Ready })
            .map { it !is SyncRepository.State.Failure }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(CallbackDispatcher(this, 7))
        AsyncSourceLoader.load(configLoader, Unit, null, 2, null)
        AsyncSourceLoader.load(syncer, false, null, 2, null)
    }
}
