package app.vpn.config;

import a8.l_2;

import app.support.DeferredAction;
import app.support.FieldMapper;

import java.util.Objects;

/**
 * Subclasses supply the source; every subscription made by load is added to disposables, so one
 * dispose call cancels all of them.
 */
public abstract class AsyncSourceLoader<Params> implements d8.b_2 {
    public final d8.a_2 disposables = new d8.a_2();

    public abstract a8.d<?> createSource(Params params);

    // Subscribes on the background scheduler, observes on the main thread and tracks the subscription.
    public static void load(AsyncSourceLoader loader, Object params, h9.a_2 action, int mask, Object unused) {
        // Bit 2 of mask discards the passed action and substitutes UnitSupplier.instance, so any
        // action given with that bit set is ignored.
        if ((mask & 2) != 0) {
            action = UnitSupplier.instance;
        }

        d8.a_2 disposables = loader.disposables;
        a8.d source = loader.createSource(params);
        l_2 scheduler = v8.a_2.b;
        Objects.requireNonNull(source);
        Objects.requireNonNull(scheduler, "scheduler is null");
        l8.g_2 subscribed = new l8.g_2<>(source, scheduler, true);
        l_2 observeScheduler = c8.a_2.a();
        int bufferSize = a8.d.p;
        o4.e_2.C(bufferSize, "bufferSize");
        a8.d observed = new l8.f_2<>(subscribed, observeScheduler, false, bufferSize);
        a8.d withCallbacks = observed.a(h8.a_2.d, h8.a_2.d, new DeferredAction(action, 6), h8.a_2.c);
        p8.c_2 subscriber = new p8.c_2<>(FieldMapper.VARIANT_9, h8.a_2.e, h8.a_2.c, l8.d.INSTANCE);
        withCallbacks.b(subscriber);
        disposables.c(subscriber);
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
    }
}
