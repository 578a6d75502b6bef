// Stands in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.
// The last constructor argument is unused (the callers pass null, as R8 left them).
package model;

public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid, Object unused) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
