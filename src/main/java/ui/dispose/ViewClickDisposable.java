package ui.dispose;

import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * dispose casts this to n6.a_2.a_3, so every subclass must be that type.
 */
public abstract class ViewClickDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public ViewClickDisposable() {
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call, from any thread, clear the listener;
        // later calls do nothing.
        if (this.disposed.compareAndSet(false, true)) {
            // the click listener is only cleared on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ((n6.a_2.a_3) this).q.setOnClickListener(null);
            } else {
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        ((n6.a_2.a_3) ViewClickDisposable.this).q.setOnClickListener(null);
                    }
                });
            }
        }

    }
}
