package subjects;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Thin name kept for the first commit's callers: RxJava 2's BehaviorSubject. value holds the latest
 * item (a first one may be put there directly), o() reads it and e(x) emits x.
 */
public final class ValueSubject<T> extends Subject<T> {
    public final AtomicReference<T> value = new AtomicReference<>();
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    /** The subject, given the item put into value before anything was emitted. */
    private BehaviorSubject<T> synced() {
        T held = value.get();
        if (held != null && !subject.hasValue()) {
            subject.onNext(held);
        }
        return subject;
    }

    public T getValue() {
        return synced().getValue();
    }

    public T o() {
        return getValue();
    }

    public void e(T item) {
        onNext(item);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        synced().subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T item) {
        synced();
        value.set(item);
        subject.onNext(item);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
