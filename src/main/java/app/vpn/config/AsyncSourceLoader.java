/*
 * Base class for loaders that build a Flowable from parameters and run it off the main thread.
 * Subclasses supply createSource, and the static load subscribes to that source with a completion
 * action. Every subscription goes into one CompositeDisposable, so dispose cancels all
 * subscriptions started so far.
 */
package app.vpn.config;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import app.support.DeferredAction;
import app.support.FieldMapper;

import java.util.Objects;

public abstract class AsyncSourceLoader<Params> implements io.reactivex.disposables.Disposable {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public abstract Flowable<?> createSource(Params params);

    // Subscribes on the background scheduler, observes on the main thread and tracks the subscription.
    public static void load(AsyncSourceLoader loader, Object params, kotlin.jvm.functions.Function0 action, int mask, Object unused) {
        // Bit 2 of mask selects the default: the given action is replaced by UnitSupplier, which
        // only returns Unit, so completion then runs no work.
        if ((mask & 2) != 0) {
            action = UnitSupplier.instance;
        }

        CompositeDisposable disposables = loader.disposables;
        Flowable source = loader.createSource(params);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(source);
        Objects.requireNonNull(scheduler, "scheduler is null");
        Flowable subscribed = source.subscribeOn(scheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, an error that reaches the main thread is delivered ahead of any
        // items still buffered there.
        Flowable observed = subscribed.observeOn(observeScheduler, false, bufferSize);
        Flowable withCallbacks = observed.doOnComplete(new DeferredAction(action, 6));
        // The subscriber requests without bound. With Functions.ON_ERROR_MISSING, an error goes to
        // RxJavaPlugins' global handler instead of a callback here.
        LambdaSubscriber subscriber = new LambdaSubscriber<>(FieldMapper.VARIANT_9, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        withCallbacks.subscribe(subscriber);
        // Adding the subscriber lets dispose stop it. Once the composite is disposed, any
        // subscriber added later is disposed at once.
        disposables.add(subscriber);
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }
}
