package disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Thin name kept for the first commit's callers: RxJava 2's CompositeDisposable. */
public final class DisposableGroup implements Disposable {
    public final CompositeDisposable group = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return group.add(disposable);
    }

    @Override
    public void dispose() {
        group.dispose();
    }

    @Override
    public boolean isDisposed() {
        return group.isDisposed();
    }
}
