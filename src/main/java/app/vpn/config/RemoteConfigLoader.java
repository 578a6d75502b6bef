/*
 * Loads Firebase Remote Config as an AsyncSourceLoader. createSource emits the current time once
 * and passes it through a filter and two side-effect steps. fetchConfig runs the fetch through two
 * success-task steps. It then sends success to FirebaseConfigConsumer, which may call fetchConfig
 * again with a lower count, and failure to an IndexedListener.
 */
package app.vpn.config;

import analytics.AnalyticManager;

import android.content.Context;

import app.support.DeferredAction;
import app.support.FieldMapper;
import app.support.IndexedFunction;

import callbacks.IndexedCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.reactivex.Flowable;

import kotlin.Unit;

import java.util.Objects;

import listeners.IndexedListener;

import remoteconfig.RemoteConfigValues;

import settings.AppConfig;

import sync.SyncRepository;

public final class RemoteConfigLoader extends AsyncSourceLoader<Unit> {
    public final Context context;
    public final AppConfig configApp;
    public final SyncRepository syncRepo;
    public final AnalyticManager analyticManager;

    public RemoteConfigLoader(Context context, AppConfig configApp,
                              SyncRepository syncRepo, AnalyticManager analyticManager) {
        super();
        this.context = context;
        this.configApp = configApp;
        this.syncRepo = syncRepo;
        this.analyticManager = analyticManager;
    }

    @Override
    public Flowable<?> createSource(Unit x) {
        Long now = System.currentTimeMillis();
        int bufferSize = Flowable.bufferSize();
        Objects.requireNonNull(now, "item is null");
        Flowable<Long> single = Flowable.just(now);
        // At most one item is emitted. If the filter rejects it, the stream completes empty and
        // neither doOnNext step runs.
        Flowable<Long> source = single.filter(new IndexedFunction(this, 12));

        // The two doOnNext steps run in order. When started through load, they run on the io
        // scheduler, upstream of the switch to the main thread.
        return source
                .doOnNext(new IndexedCallback(this, 12))
                .doOnNext(new DeferredAction(this, 7));
    }

    // Fetches and activates the remote config, then hands the result to FirebaseConfigConsumer.
    public final void fetchConfig(final int maxRetries) {
        FirebaseApp app = FirebaseApp.initializeApp(this.context);
        RemoteConfigValues config = app.get(RemoteConfigComponent.class).getDefault();
        ConfigFetchHandler fetchHandler = config.fetchHandler;
        // The interval is read from Remote Config's stored metadata, falling back to the library
        // default. A repeated fetch within it may be served from the cache.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);

        // The listeners are attached without an executor, so Tasks runs them on the main thread.
        fetchHandler.fetch(minimumFetchInterval)
                .onSuccessTask(FieldMapper.VARIANT_8)
                .onSuccessTask(config.executor, new IndexedCallback(config, 9))
                .addOnSuccessListener(new FirebaseConfigConsumer(maxRetries, this, config))
                .addOnFailureListener(new IndexedListener(this, 1));
    }
}
