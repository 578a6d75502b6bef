package app.logging;

/**
 * A logger that does nothing.
 */
public final class NoopLogger extends Logger {

    public NoopLogger() {
        // NONE sorts after every other level, so only a message logged at NONE itself would pass
        // log()'s check.
        super(LogLevel.NONE);
    }

    @Override
    public void write(LogLevel level, String msg) {
        // Messages are discarded.
    }
}
