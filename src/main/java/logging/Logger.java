package logging;

/** Thin name kept for the first commit's callers: debug lines go to Timber. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public void debug(String message) {
        timber.log.Timber.d(message);
    }
}
