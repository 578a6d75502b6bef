package ui.dispose;

import android.view.View;

/**
 * RxBinding's view-click listener (ViewClickObservable.Listener, internal to the library) as
 * ViewClickDisposable reads it: disposing clears the click listener of view.
 */
public final class ViewClickListener extends ViewClickDisposable {
    public final View view;

    public ViewClickListener(View view) {
        this.view = view;
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
