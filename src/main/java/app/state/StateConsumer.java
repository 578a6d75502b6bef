package app.state;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

import app.home.ui.HomeDurationConsumer;
import app.home.ui.HomePresenter;
import app.home.ui.HomeView;
import app.support.RecordMapper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Starts the connecting dots on a connecting status: every 500 ms the dot count of the latest
 * state moves on (1, 2, 3), until HomeStateUpdater disposes the timer on another status. The
 * twin of ActionAdapter's disconnecting dots.
 */
public final class StateConsumer implements Consumer<Object> {
    public final HomePresenter presenter;
    public final HomeView view;

    public StateConsumer(HomePresenter presenter, HomeView view, int kind) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void accept(Object status) {
        // A running ticker is left alone.
        if (presenter.dotsRunning) {
            return;
        }
        Observable ticks = Observable.interval(500L, TimeUnit.MILLISECONDS)
                .withLatestFrom(presenter.stateSubject, RecordMapper.VARIANT_0);
        presenter.connectingTimer = ((Observable<Object>) ticks).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)))
                .subscribe(new HomeDurationConsumer(presenter, 1));
        presenter.dotsRunning = true;
    }
}
