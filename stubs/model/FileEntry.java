// Stands in for Firebase Crashlytics' CrashlyticsReport.FilesPayload.File (not served).
package model;

public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
