/*
 * Passes each message to the subclass's write only when its level is the same as or declared after
 * the mutable threshold: INFO passes a DEBUG threshold, but DEBUG fails an INFO one. logLazy
 * builds its text only after that check.
 */
package app.logging;

public abstract class Logger {
    public LogLevel level;

    public Logger(LogLevel level) {
        this.level = level;
    }

    public final void log(LogLevel level, String msg) {
        if (this.level.compareTo(level) <= 0) {
            write(level, msg);
        }
    }

    public final boolean isEnabled(LogLevel level) {
        return this.level.compareTo(level) <= 0;
    }

    public final void logLazy(LogLevel level, kotlin.jvm.functions.Function0<String> lazyMsg) {
        if (isEnabled(level)) {
            log(level, lazyMsg.invoke());
        }
    }

    public abstract void write(LogLevel level, String msg);

    public final void debug(String msg) {
        log(LogLevel.DEBUG, msg);
    }

    public final void info(String msg) {
        log(LogLevel.INFO, msg);
    }
}
