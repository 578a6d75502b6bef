package ui.dispose;

import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * dispose casts this to ViewClickListener, so every subclass must be that type.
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
                ((ViewClickListener) this).view.setOnClickListener(null);
            } else {
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewClickListener) ViewClickDisposable.this).view.setOnClickListener(null);
                    }
                });
            }
        }

    }
}
