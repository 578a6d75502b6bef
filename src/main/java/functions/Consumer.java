package functions;

/** Thin name kept for the first commit's callers: RxJava 2's Consumer. */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
