/*
 * ViewModel that holds a view's current state in a BehaviorSubject. updateState applies a reducer
 * to the latest value and emits the result. bind streams every state to the view on the main
 * thread until the view's lifecycle ends the subscription. disposables collects other
 * subscriptions and is disposed when the ViewModel is cleared.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.support.ViewActionConsumer;

import io.reactivex.disposables.CompositeDisposable;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BasePresenter<View extends StatefulView<? super State>, State> extends ViewModel {
    public final BehaviorSubject<State> stateSubject;
    public final CompositeDisposable disposables;

    public BasePresenter(State state) {
        // The initial state is held before any subscriber exists, so getValue returns it before
        // the first onNext.
        stateSubject = BehaviorSubject.createDefault(state);
        disposables = new CompositeDisposable();
    }

    public void bind(final View view) {
        Observable<State> stream = stateSubject.observeOn(AndroidSchedulers.mainThread());
        Lifecycle lifecycle = view.getLifecycle();
        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(lifecycle);
        // A new binding receives the latest state at once, because BehaviorSubject replays it.
        stream.as(AutoDispose.autoDisposable(provider)).subscribe(new ViewActionConsumer(view, 9));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    public final void updateState(kotlin.jvm.functions.Function1<? super State, ? extends State> reducer) {
        State current = stateSubject.getValue();
        if (current != null) {
            // With state 1 and reducer s -> s + 1, the subject emits 2. A null current value skips
            // the reducer entirely.
            stateSubject.onNext(reducer.invoke(current));
        }
    }

}
