/*
 * Provides two RxJava mapping functions, chosen by action. The first tells whether a five minute
 * window from a stored start time has run out. The second maps an AndroidX lifecycle event to the
 * event that ends its scope, in the form AutoDispose expects.
 */
package app.home.ui;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.TimeUnit;

public final class HomeLifecycleMapper implements io.reactivex.functions.Function<Object, Object> {
    public static final HomeLifecycleMapper TIMER_EXPIRED = new HomeLifecycleMapper(0);
    public static final HomeLifecycleMapper INVERSE_LIFECYCLE = new HomeLifecycleMapper(1);
    public final int action;

    public HomeLifecycleMapper(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object value) {
        switch (action) {
            case 0:
                {
                    Long start = (Long) value;
                    // Time left of a five minute window starting at the given time
                    long remaining = 300000 - (System.currentTimeMillis() - start);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long hours = unit.toHours(remaining);
                    // Minutes and seconds are what remains after whole hours and whole minutes are
                    // taken out, as on a clock display.
                    long minutes = unit.toMinutes(remaining) - TimeUnit.HOURS.toMinutes(unit.toHours(remaining));
                    long seconds = unit.toSeconds(remaining) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(remaining));
                    // Leftover milliseconds are dropped, so the window counts as over during its
                    // last second. With 299,500 ms elapsed, 500 ms remain, all three parts are 0
                    // and the result is true. With 240,000 ms elapsed, one minute remains and the
                    // result is false. Past the window every part is zero or negative, so the
                    // result stays true.
                    return !(hours > 0L || minutes > 0L || seconds > 0L);
                }
            default:
                {
                    Lifecycle.Event lastEvent = (Lifecycle.Event) value;
                    Lifecycle.Event endEvent;
                    // ON_DESTROY and ON_ANY have no matching end event and throw.
                    switch (lastEvent) {
                        case ON_CREATE:
                        case ON_STOP:
                            endEvent = Lifecycle.Event.ON_DESTROY;
                            break;
                        case ON_START:
                        case ON_PAUSE:
                            endEvent = Lifecycle.Event.ON_STOP;
                            break;
                        case ON_RESUME:
                            endEvent = Lifecycle.Event.ON_PAUSE;
                            break;
                        default:
                            throw new com.uber.autodispose.lifecycle.LifecycleEndedException("Lifecycle has ended! Last event was " + lastEvent);
                    }
                    return endEvent;
                }
        }
    }
}
