package app.home.ui;

import io.reactivex.functions.Function;

/** Key of the connected-time stream's items: the seconds themselves, so a repeated count is skipped. */
public final class HomeKeySelector implements Function<Object, Object> {
    public static final HomeKeySelector DURATION_KEY = new HomeKeySelector();

    @Override
    public Object apply(Object value) {
        return value;
    }
}
