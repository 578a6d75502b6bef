package f8;

import io.reactivex.functions.Function;

/** Thin name kept for the first commit's callers: RxJava 2's Function. */
public interface e_2 extends Function<Object, Object> {
}
