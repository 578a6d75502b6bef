package logging;

/** Thin name kept for the first commit's callers: tree.log writes a debug line through Timber. */
public final class AppLog {
    public static final AppLog tree = new AppLog();

    public void log(String message) {
        timber.log.Timber.d(message);
    }
}
