/*
 * View contract for presenters: a lifecycle owner that renders a given state.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface StatefulView<State> extends LifecycleOwner {
    void render(State state);
}
