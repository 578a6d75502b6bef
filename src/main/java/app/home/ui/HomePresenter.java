package app.home.ui;

import app.data.Preferences;
import app.ui.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class HomePresenter extends BasePresenter<HomeView, HomeState> {
    public boolean dotsRunning;
    public boolean disconnectDotsRunning;
    public final Preferences preferences;
    public final HomeRepository repository;
    public Disposable connectingTimer;
    public Disposable disconnectingTimer;

    /**
     * Starts at status 5 with both dot counters at 1, inside the 1 to 3 dot cycle; null stored
     * preferences throw on unboxing.
     */
    public HomePresenter(Preferences prefs) {
        super(new HomeState(
                prefs.isUpgraded.get(),
                5,
                prefs.country.get(),
                prefs.flag.get(),
                prefs.ip.get(),
                0L, 1, 1, true, null));
        preferences = prefs;
        repository = new HomeRepository(prefs);
        connectingTimer = Disposables.disposed();
        disconnectingTimer = Disposables.disposed();
    }
}
