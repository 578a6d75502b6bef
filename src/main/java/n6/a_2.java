package n6;

import android.view.View;

import io.reactivex.Observer;
import ui.dispose.ViewClickDisposable;

/** Thin name kept for the first commit's callers: a view's click stream (as RxBinding's clicks()). */
public final class a_2 {
    /** The listener the stream sets on view q: each click goes to the observer until disposed. */
    public static final class a_3 extends ViewClickDisposable implements View.OnClickListener {
        public final View q;
        public final Observer<Object> observer;

        public a_3(View view, Observer<Object> observer) {
            this.q = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View view) {
            if (!isDisposed()) {
                observer.onNext(kotlin.Unit.INSTANCE);
            }
        }

        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
