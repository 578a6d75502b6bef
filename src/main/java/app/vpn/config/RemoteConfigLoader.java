package app.vpn.config;

import analytics.AnalyticManager;

import android.content.Context;

import app.support.DeferredAction;
import app.support.FieldMapper;
import app.support.IndexedFunction;

import callbacks.IndexedCallback;

import java.util.Objects;

import listeners.IndexedListener;

import settings.AppConfig;

import sync.SyncRepository;

/**
 * Results reach configApp and syncRepo only through FirebaseConfigConsumer once retries run out.
 */
public final class RemoteConfigLoader extends AsyncSourceLoader<y8.i_2> {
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
    public a8.d<?> createSource(y8.i_2 x) {
        // The current time is the single item emitted; the params argument is not used.
        Long now = System.currentTimeMillis();
        int bufferSize = a8.d.p;
        Objects.requireNonNull(now, "item is null");
        l8.e_2 single = new l8.e_2<>(now);
        a8.d source = new l8.c_2<>(single, new IndexedFunction(this, 12));

        return source
                .a(new IndexedCallback(this, 12), h8.a_2.d, h8.a_2.c, h8.a_2.c)
                .a(new DeferredAction(this, 7), h8.a_2.d, h8.a_2.c, h8.a_2.c);
    }

    // Fetches and activates the remote config, then hands the result to FirebaseConfigConsumer.
    public final void fetchConfig(final int maxRetries) {
        // maxRetries is passed on unchanged; FirebaseConfigConsumer decrements it, so values 1 to
        // 3 add that many extra fetches.
        t4.d app = t4.d.b();
        app.a();
        h6.a_2 config = ((h6.g_2) app.d_3.c(h6.g_2.class)).c();
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = config.f;
        // The stored minimum fetch interval, or the handler default when none is stored, is passed
        // to the fetch.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.i);

        fetchHandler.e.b().i(fetchHandler.c, new i6.f_2(fetchHandler, minimumFetchInterval))
                .p(FieldMapper.VARIANT_8)
                .o(config.b, new IndexedCallback(config, 9))
                .f(new FirebaseConfigConsumer(maxRetries, this, config))
                .d(new IndexedListener(this, 1));
    }
}
