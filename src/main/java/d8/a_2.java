package d8;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Thin name kept for the first commit's callers: CompositeDisposable (final, so held), adding as c(d). */
public final class a_2 implements b_2 {
    private final CompositeDisposable group = new CompositeDisposable();

    public boolean c(Disposable disposable) {
        return group.add(disposable);
    }

    @Override
    public void dispose() {
        group.dispose();
    }
}
