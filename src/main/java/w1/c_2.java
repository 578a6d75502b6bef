package w1;

import com.androidnetworking.interfaces.DownloadProgressListener;

/** Thin name kept for the first commit's callers: DownloadProgressListener (a = progress). */
public interface c_2 extends DownloadProgressListener {
    void a(long bytesDownloaded, long totalBytes);

    @Override
    default void onProgress(long bytesDownloaded, long totalBytes) {
        a(bytesDownloaded, totalBytes);
    }
}
