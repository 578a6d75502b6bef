// Stands in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Thread.
// The last constructor argument is unused (the callers pass null, as R8 left them).
package model;

public final class ThreadEntry {
    public final String name;
    public final int importance;
    public final FrameList frames;

    public ThreadEntry(String name, int importance, FrameList frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
