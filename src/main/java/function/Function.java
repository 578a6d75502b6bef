package function;

/** Thin name kept for the first commit's callers: androidx's Function (Room's database callbacks). */
public interface Function<I, O> extends androidx.arch.core.util.Function<I, O> {
}
