package mapping;

/** Thin name kept for the first commit's callers: RxJava 2's Function, whose apply throws nothing checked. */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(T input);
}
