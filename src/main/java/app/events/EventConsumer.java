package app.events;

import app.home.ui.HomeView;
import io.reactivex.functions.Consumer;

/**
 * Acts on a tap of Home's VPN button by the status at that moment: paused resumes, connecting or
 * connected disconnects, any other status connects.
 */
public final class EventConsumer implements Consumer<Object> {
    public final HomeView view;

    public EventConsumer(HomeView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(Object value) {
        int status = (Integer) value;
        if (status == 1) {
            view.resume();
        } else if (status == 0 || status == 2 || status == 3 || status == 4 || status == 6) {
            view.disconnect();
        } else {
            view.connectIfPermitted();
        }
    }
}
