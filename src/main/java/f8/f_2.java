package f8;

import io.reactivex.functions.Predicate;

/** Thin name kept for the first commit's callers: RxJava 2's Predicate, tested as h(x). */
public interface f_2 extends Predicate<Object> {
    boolean h(Object value);

    @Override
    default boolean test(Object value) {
        return h(value);
    }
}
