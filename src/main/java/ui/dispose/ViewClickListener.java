package ui.dispose;

import android.view.View;

import io.reactivex.Observer;

import kotlin.Unit;

/**
 * The listener a view's click stream sets on the view: each click goes to the observer until the
 * stream is disposed, which takes the listener off the view again.
 */
public final class ViewClickListener extends ViewClickDisposable implements View.OnClickListener {
    public final View view;
    public final Observer<? super Unit> observer;

    public ViewClickListener(View view, Observer<? super Unit> observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        if (!isDisposed()) {
            observer.onNext(Unit.INSTANCE);
        }
    }
}
