// Stands in for Firebase Crashlytics' CrashlyticsReport.FilesPayload.File (not served). The last
// constructor argument is unused (the callers pass null, as R8 left them).
package model;

public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
