// Stands in for Firebase Analytics' measurement service (not served): h = whether logging is on,
// g = its logger, whose x is the log tag.
package o3;

public interface w4_2 {
    boolean h();

    Log g();

    interface Log {
        String x();
    }
}
