package reactive;

/** Thin name kept for the first commit's callers: RxJava 2's BiFunction. */
public interface BiFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
