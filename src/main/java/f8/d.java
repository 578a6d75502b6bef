package f8;

import io.reactivex.functions.Consumer;

/** Thin name kept for the first commit's callers: RxJava 2's Consumer, accepting as d(x). */
public interface d extends Consumer<Object> {
    void d(Object value);

    @Override
    default void accept(Object value) {
        d(value);
    }
}
