package reactive;

/** Thin name kept for the first commit's callers: RxJava 2's Action. */
public interface Action extends io.reactivex.functions.Action {
}
