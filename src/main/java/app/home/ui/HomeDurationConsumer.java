/*
 * Takes values from RxJava streams and emits a copy of the presenter's current HomeState with one
 * field replaced; the action picks the field. As a filter, it lets values through only while the
 * rating-shown preference is false.
 */
package app.home.ui;

public final class HomeDurationConsumer implements io.reactivex.functions.Consumer<Object>, io.reactivex.functions.Predicate<Object> {
    public final int action;
    public final HomePresenter presenter;

    public HomeDurationConsumer(HomePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        switch (action) {
            case 0:
                {
                    String ip = (String) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 1007 has every bit set except 0x10, so only ip is replaced. Nothing
                        // is emitted until the subject holds a state.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, null, 0, ip, 0L, 0, 0, false, null, 1007));
                    }
                    return;
                }
            case 2:
                {
                    Number duration = (Long) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 991 clears only bit 0x20, so only duration is replaced.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, null, 0, null, duration.longValue(), 0, 0, false,
                                null, 991));
                    }
                    return;
                }
            default:
                {
                    Integer dots = (Integer) value;
                    HomeState current = presenter.stateSubject.getValue();
                    if (current != null) {
                        // Mask 959 replaces connectingDots and cycles it through 1, 2, 3 and back
                        // to 1: a value of 2 yields 3, and a value of 3 yields 1.
                        presenter.stateSubject.onNext(HomeState.copy(current, false, 0, null, 0, null, 0L,
                                dots == null || dots.intValue() != 3 ? dots.intValue() + 1 : 1, 0, false, null,
                                959));
                    }
                    return;
                }
        }
    }

    @Override
    public boolean test(Object value) {
        return !presenter.preferences.ratingShown.get();
    }
}
