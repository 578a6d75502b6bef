package mapping;

/** Thin name kept for the first commit's callers: androidx's Function (Room's database callbacks). */
public interface Mapper<I, O> extends androidx.arch.core.util.Function<I, O> {
}
