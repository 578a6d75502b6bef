package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.support.ViewActionConsumer;

import autodisposal.DisposalConverter;
import autodisposal.ScopeSource;

import completables.DeferredCompletable;

import disposables.DisposableGroup;

import functions.OneArgFunction;

import lifecyclescope.EventMapping;

import schedulers.UiSchedulers;

import streams.Stream;

import subjects.ValueSubject;

/**
 * Keeps screen state in a subject holding the latest value and pushes each value to a bound view
 * on the main thread.
 */
public abstract class BasePresenter<View extends StatefulView<? super State>, State> extends ViewModel {
    public final ValueSubject<State> stateSubject;
    public final DisposableGroup disposables;

    public BasePresenter(State state) {
        ValueSubject<State> subject = new ValueSubject<State>();
        // The initial state is stored before any subscriber exists, so getValue returns it before
        // the first onNext.
        subject.value.lazySet(state);
        stateSubject = subject;
        disposables = new DisposableGroup();
    }

    public void bind(final View view) {
        Stream<State> stream = stateSubject.observeOn(UiSchedulers.mainThread());
        EventMapping defaultEvents = AndroidLifecycleScopeProvider.c;
        Lifecycle lifecycle = view.b();
        EventMapping events = AndroidLifecycleScopeProvider.c;
        AndroidLifecycleScopeProvider provider = new AndroidLifecycleScopeProvider(lifecycle, events);
        ScopeSource scopeSource = new ScopeSource(provider);
        DeferredCompletable completable = new DeferredCompletable(scopeSource);
        // The subscription is scoped to the view's lifecycle, so a destroyed view stops receiving
        // states.
        stream.convert(new DisposalConverter(completable)).subscribe(new ViewActionConsumer(view, 9));
    }

    @Override
    public void c() {
        disposables.dispose();
    }

    /**
     * Applies the reducer to the current state and emits the result. When no state is held, the
     * reducer is not called and nothing is emitted.
     */
    public final void updateState(OneArgFunction<? super State, ? extends State> reducer) {
        State current = stateSubject.getValue();
        if (current != null) {
            stateSubject.onNext(reducer.invoke(current));
        }
    }

}
