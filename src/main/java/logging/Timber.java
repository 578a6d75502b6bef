package logging;

/** Thin name kept for the first commit's callers: Timber. */
public final class Timber {
    public static void e(String message) {
        timber.log.Timber.e(message);
    }
}
