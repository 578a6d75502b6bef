package streams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

/** Thin name kept for the first commit's callers: RxJava 2's Observable over a source. */
public class Stream<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public Stream(ObservableSource<T> source) {
        this.source = source;
    }

    public static Stream<Long> interval(long period, TimeUnit unit) {
        return new Stream<>(Observable.interval(period, unit));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
