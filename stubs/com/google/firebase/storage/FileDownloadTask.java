// Stand-in for Firebase Storage's FileDownloadTask: copies the location into the file on a background
// thread, reports progress and the outcome on the main thread (gs:// is no URL it can open, so it fails).
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileDownloadTask {
    private final TaskCompletionSource<TaskSnapshot> result = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    FileDownloadTask(Uri location, File destination) {
        new Thread(() -> {
            TaskSnapshot snapshot = new TaskSnapshot();
            try {
                URLConnection connection = new URL(location.toString()).openConnection();
                snapshot.totalByteCount = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) >= 0; ) {
                        out.write(buffer, 0, n);
                        snapshot.bytesTransferred += n;
                        for (OnProgressListener<? super TaskSnapshot> l : progressListeners) {
                            main.post(() -> l.onProgress(snapshot));
                        }
                    }
                }
                result.setResult(snapshot);
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        result.getTask().addOnSuccessListener(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        result.getTask().addOnFailureListener(listener);
        return this;
    }

    public class TaskSnapshot {
        long bytesTransferred;
        long totalByteCount = -1L;

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
