package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

import streams.Stream;

/** Thin name kept for the first commit's callers: source.withLatestFrom(other, combiner). */
public class LatestFromStream<T, U, R> extends Stream<R> {
    public LatestFromStream(ObservableSource<T> source, BiFunction<? super T, ? super U, ? extends R> combiner,
            ObservableSource<? extends U> other) {
        super(Observable.wrap(source).withLatestFrom(other, combiner));
    }
}
