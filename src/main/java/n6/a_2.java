package n6;

import android.view.View;

import ui.dispose.ViewClickDisposable;

/** Thin name kept for the first commit's callers: RxBinding's view-click listener, as ViewClickDisposable reads it. */
public final class a_2 {
    /** Holds the clicked view q; disposing clears its click listener. */
    public static final class a_3 extends ViewClickDisposable {
        public final View q;

        public a_3(View view) {
            this.q = view;
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
