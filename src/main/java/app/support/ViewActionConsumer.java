package app.support;

import app.ui.StatefulView;
import io.reactivex.functions.Consumer;

/** Hands each state a presenter emits to its bound view. */
public final class ViewActionConsumer implements Consumer<Object> {
    public final StatefulView view;

    public ViewActionConsumer(StatefulView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(Object state) {
        view.render(state);
    }
}
