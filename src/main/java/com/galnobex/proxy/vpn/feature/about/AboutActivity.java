/*
 * Shows the about screen: it inflates the layout, sets the toolbar and version text, and wires
 * click listeners onto the preference rows. onCreate makes two separate subscriptions to
 * ApiService.records(), each filtered differently. AutoDispose ties each subscription to the
 * activity lifecycle, so it is disposed at the event matching onCreate. The services come from
 * Koin through the factory lambdas, wrapped in synchronized lazies, so each is resolved once, on
 * first getValue. versionState in turn depends on configLazy.
 */
package com.galnobex.proxy.vpn.feature.about;

import io.reactivex.Observable;

import actions.ActionClickListener;
import actions.SyncClickListener;
import actions.TermsClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import api.ApiService;

import app.vpn.config.RemoteConfigLoader;

import app.ui.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.common.widget.LsPreferenceView;
import com.galnobex.proxy.vpn.common.widget.LsTextView;

import config.SettingsStore;

import app.support.CallbackDispatcher;
import app.support.RecordMapper;
import app.support.StatusMapper;

import listeners.PrivacyClickListener;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.ObservableSubscribeProxy;

import common.VersionState;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AboutActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0x000000;
    public static final int SCREEN_ID = 2;
    /**
     * Cache of views by resource id, filled only by findCachedView.
     */
    public Map<Integer, View> viewCache=new LinkedHashMap<>();

    /**
     * Returns the cached view on a hit. On a miss it calls findViewById and caches the result only
     * when it is non-null, so an id that is missing now is searched for again on later calls.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        Object extraCache = viewCache.get(Integer.valueOf(id));
        if (extraCache == null) {
            View view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
                extraCache = view;
            } else {
                extraCache = null;
            }
        }
        return (View) extraCache;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // Must follow setContentView. Before it, findViewById finds nothing, the lookup returns
        // null and setTitle would throw.
        Toolbar toolbar = (Toolbar) findCachedView(com.galnobex.proxy.vpn.R.id.toolbar);
        toolbar.setTitle("About");
        toolbar.setNavigationIcon(com.galnobex.proxy.vpn.R.drawable.ic_arrow_back_white);
        LsTextView version = (LsTextView) findCachedView(com.galnobex.proxy.vpn.R.id.version);
        // The shown version is the fixed string "8.0" formatted into the version string resource.
        version.setText(getString(com.galnobex.proxy.vpn.R.string.version, "8.0"));

        // Items are filtered by StatusMapper.VARIANT_7 and delivered on the main thread to
        // CallbackDispatcher with code 5.
        Observable observable= ((ApiService)this.apiServiceLazy.getValue()).records()
                .filter(StatusMapper.VARIANT_7)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
        ((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(new CallbackDispatcher(this,5));



        // This second subscription has no observeOn. VersionCheckFailedToast receives the
        // RecordMapper.VARIANT_9 items on whatever thread records() emits them.
        Observable statusObs= ((ApiService)this.apiServiceLazy.getValue()).records()
                .filter(RecordMapper.VARIANT_9);
        ((ObservableSubscribeProxy) statusObs.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(new VersionCheckFailedToast(this));

        ((Toolbar) this.findCachedView(com.galnobex.proxy.vpn.R.id.toolbar)).setNavigationOnClickListener(new ActionClickListener(this,0));
        LsPreferenceView privacy=(LsPreferenceView) findCachedView(R.id.privacy);
        privacy.setOnClickListener(new PrivacyClickListener(this,1));
        LsPreferenceView termOfService = (LsPreferenceView) this.findCachedView(com.galnobex.proxy.vpn.R.id.termOfService);
        termOfService.setOnClickListener(new TermsClickListener(this,0));
        LsPreferenceView syncVersion = (LsPreferenceView) this.findCachedView(R.id.syncVersion);
        syncVersion.setOnClickListener(new SyncClickListener(this,0));
        LsPreferenceView rating = (LsPreferenceView) this.findCachedView(R.id.rating);
        rating.setOnClickListener(new ActionClickListener(this,1));
    }

    /**
     * SYNCHRONIZED mode runs the factory at most once, under a lock, on the first getValue call
     * from any thread.
     */
    public final Lazy apiServiceLazy=LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,new AboutActivity$ApiServiceFactory(this,null,null));
    public final SettingsStore getSettingsStore(){
        return (SettingsStore)settingsLazy.getValue();
    }

    public final Lazy settingsLazy=LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,new AboutActivity$SettingsStoreFactory(this,null,null));

    @Override
    public void onBackPressed(){
        // Finishes the activity directly instead of running the default back handling.
        finish();
    }

    public final Lazy billingLazy=LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,new AboutActivity$BillingFactory(this,null,null));

    public final Lazy configLazy=LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,new AboutActivity$RemoteConfigFactory(this,null,null));

    // Whether the remote config named a newer version than this build's, read once at the first check.
    public final Lazy versionState=LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,() -> new VersionState(((RemoteConfigLoader)configLazy.getValue()).configApp.newVersion));

    /**
     * Returns a new StoreUpdater on every call, bound to this activity.
     */
    public final StoreUpdater getUpdater(){
        return new StoreUpdater(this);
    }

}
