/*
 * Logging thresholds in declaration order; later constants compare as stricter filters.
 */
package app.logging;

public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
