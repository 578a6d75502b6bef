/*
 * Takes values from RxJava streams and emits a copy of the presenter's HomeState with one field
 * replaced: country, rating visibility, connection status or the disconnecting-dot counter, chosen
 * by action. A status update also stops both dot timers when the new status is outside a small
 * set. This keeps the presenter's running flags in step with its timers.
 */
package app.home.ui;

public final class HomeStateUpdater implements io.reactivex.functions.Consumer<Object> {
    public final int action;
    public final HomePresenter presenter;

    public HomeStateUpdater(HomePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        switch (action) {
            case 0:
                {
                    String country = (String) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 1019 replaces only country.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, country, 0, null, 0L, 0, 0, false, null, 1019));
                    }
                    return;
                }
            case 1:
                {
                    Boolean showRating = (Boolean) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 767 replaces only isShowRating.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, null, 0, null, 0L, 0, 0, showRating, null, 767));
                    }
                    return;
                }
            case 2:
                {
                    Integer status = (Integer) value;
                    // Statuses other than 2, 3, 6 and 8 stop both dot animations
                    if (!(status != null && (status == 6 || status == 2 || status == 3 || status == 8))) {
                        // Both timers are disposed and both flags cleared together, so each flag
                        // is false whenever its timer is stopped. The timers start out disposed,
                        // so this does nothing to them before any timer exists.
                        presenter.connectingTimer.dispose();
                        presenter.disconnectingTimer.dispose();
                        presenter.dotsRunning = false;
                        presenter.disconnectDotsRunning = false;
                    }
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 1021 replaces only connectionStatus. The timer check runs first, so
                        // it takes effect even when no state is held yet.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, status.intValue(), null, 0, null, 0L, 0, 0, false,
                                null, 1021));
                    }
                    return;
                }
            default:
                {
                    Integer dots = (Integer) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 895 replaces disconnectingDots and cycles it 1, 2, 3, 1 as each
                        // received count is advanced.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, null, 0, null, 0L, 0,
                                dots == null || dots.intValue() != 3 ? 1 + dots.intValue() : 1, false, null,
                                895));
                    }
                    return;
                }
        }
    }
}
