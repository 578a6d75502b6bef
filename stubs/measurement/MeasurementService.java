// Stands in for Firebase Analytics' measurement service (not served): isLoggingEnabled = whether logging
// is on, getLogger = its logger, whose getLogTag is the log tag.
package measurement;

public interface MeasurementService {
    boolean isLoggingEnabled();

    Logger getLogger();

    interface Logger {
        String getLogTag();
    }
}
