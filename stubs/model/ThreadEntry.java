// Stands in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Thread.
package model;

public final class ThreadEntry {
    public final String name;
    public final int importance;
    public final FrameList frames;

    public ThreadEntry(String name, int importance, FrameList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
