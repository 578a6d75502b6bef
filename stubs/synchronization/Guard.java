// Stands in for datatransport's SynchronizationGuard (not served).
package synchronization;

public interface Guard {
    interface CriticalSection<T> {
        T execute();
    }
}
