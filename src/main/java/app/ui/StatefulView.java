package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that redraws itself from each state value it is given.
 */
public interface StatefulView<State> extends LifecycleOwner {
    void render(State state);

    /** The first commit's name for getLifecycle(). */
    default Lifecycle b() {
        return getLifecycle();
    }
}
