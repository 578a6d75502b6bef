/*
 * Sets up the settings toolbar and the two rows, then follows the repository's sync states on the
 * main thread to update the sync row's summary. A tap on the sync row only starts a forced load
 * through AsyncSourceLoader; its progress reaches this screen through syncState, which three
 * filtered subscriptions split. AutoDispose ties each subscription to the activity lifecycle, so
 * they end when the activity is destroyed.
 */
package com.galnobex.proxy.vpn.feature.setting

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.support.BlobMapper
import app.support.DeferredAction
import app.support.RecordMapper
import app.ui.BaseActivity
import app.vpn.config.AsyncSourceLoader
import app.vpn.config.VpnListSyncer
import com.galnobex.proxy.vpn.R
import com.galnobex.proxy.vpn.common.widget.LsPreferenceView
import com.galnobex.proxy.vpn.feature.about.AboutActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import sync.SyncRepository

/**
 * Settings, opened from the Home drawer: a row that syncs the server list again and shows how the
 * sync goes, and a row that opens About.
 */
class SettingActivity : BaseActivity() {

    companion object {
        const val SCREEN_ID = 1
    }

    private val syncer: VpnListSyncer by inject()
    private val repository: SyncRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.settings)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The back arrow just finishes this activity, returning to whichever screen started it.
        toolbar.setNavigationOnClickListener { finish() }
        val sync = findViewById<LsPreferenceView>(R.id.syncServers)
        // A forced sync downloads the list even when servers are stored.
        sync.setOnClickListener { AsyncSourceLoader.load(syncer, true, null, 2, null) }
        findViewById<LsPreferenceView>(R.id.about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        // One shared source for the three subscriptions below, moved to the main thread because
        // each one changes views.
        val states = repository.syncState().observeOn(AndroidSchedulers.mainThread())
        // Each state becomes true for Loading and false otherwise before the filter; the
        // subscriber ignores the item and just shows the syncing text.
        states.map { it is SyncRepository.State.Loading }.filter(RecordMapper.VARIANT_13)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { sync.setSummary(getString(R.string.syncing)) }
        states.filter(RecordMapper.VARIANT_14)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(DeferredAction(this, 9))
        states.filter(BlobMapper.VARIANT_9)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { sync.setSummary(getString(R.string.sync_success)) }
    }
}
