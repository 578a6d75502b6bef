/*
 * Holds the home screen's state, together with the flags and timers that drive its dot animations,
 * and seeds the first state from stored preferences.
 */
package app.home.ui;

import app.data.Preferences;
import app.ui.BasePresenter;

public final class HomePresenter extends BasePresenter<HomeView, HomeState> {
    public boolean dotsRunning;
    public boolean disconnectDotsRunning;
    public final Preferences preferences;
    public final HomeRepository repository;
    public io.reactivex.disposables.Disposable connectingTimer;
    public io.reactivex.disposables.Disposable disconnectingTimer;

    public HomePresenter(Preferences prefs) {
        // The first state has connection status 5, zero duration, both dot counters at 1,
        // isShowRating true and no app list.
        super(new HomeState(
                prefs.isUpgraded.get(),
                5,
                prefs.country.get(),
                prefs.flag.get(),
                prefs.ip.get(),
                0L, 1, 1, true, null));
        preferences = prefs;
        repository = new HomeRepository(prefs);
        // Both timers start out already disposed, so disposing them before any timer is assigned
        // does nothing.
        connectingTimer = io.reactivex.disposables.Disposables.disposed();
        disconnectingTimer = io.reactivex.disposables.Disposables.disposed();
    }
}
