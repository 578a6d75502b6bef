package function;

/** Thin name kept for the first commit's callers: androidx's Function, also known as mapping.Mapper. */
public interface Function<I, O> extends mapping.Mapper<I, O> {
}
