/*
 * Takes values from RxJava streams and emits a copy of the presenter's HomeState with one field
 * replaced. While no state is held, it skips the update.
 */
package app.home.ui;

public final class HomeRatingFlagConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int action;
    public final HomePresenter presenter;

    public HomeRatingFlagConsumer(HomePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        switch (action) {
            case 0:
                {
                    Boolean upgraded = (Boolean) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 767 replaces only isShowRating and sets it to the negation of the
                        // received value, so a true upgraded value sets isShowRating to false.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, null, 0, null, 0L, 0, 0, !upgraded,
                                null, 767));
                    }
                    return;
                }
            default:
                {
                    Number flag = (Integer) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 1015 replaces only flag, using the received resource value.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, null, flag.intValue(), null, 0L, 0, 0, false,
                                null, 1015));
                    }
                    return;
                }
        }
    }
}
