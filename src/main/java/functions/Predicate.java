package functions;

/** Thin name kept for the first commit's callers: RxJava 2's Predicate. */
public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
}
