// Stand-in for Firebase Storage's FileDownloadTask: once queued (tryChangeState) and scheduled, copies
// the reference's location into the file on a background thread, and reports progress and the outcome
// on the main thread (gs:// is no URL it can open, so it fails).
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
    /** The state tryChangeState is asked for when the task is queued. */
    public static final int INTERNAL_STATE_QUEUED = 2;
    private final StorageReference storageRef;
    private final File destinationFile;
    private final TaskCompletionSource<TaskSnapshot> result = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean queued;
    public final TaskListenerImpl<OnProgressListener<? super TaskSnapshot>> progressManager = new TaskListenerImpl<>(progressListeners::add);
    public final TaskListenerImpl<OnSuccessListener<? super TaskSnapshot>> successManager = new TaskListenerImpl<>(l -> result.getTask().addOnSuccessListener(l));
    public final TaskListenerImpl<OnFailureListener> failureManager = new TaskListenerImpl<>(l -> result.getTask().addOnFailureListener(l));

    public FileDownloadTask(StorageReference storageRef, Uri destinationFile) {
        this.storageRef = storageRef;
        this.destinationFile = new File(destinationFile.getPath());
    }

    /** Queues the task; true when it was not queued yet. */
    public boolean tryChangeState(int requestedState, boolean userInitiated) {
        boolean changed = !queued;
        queued = true;
        return changed;
    }

    /** Starts the download. */
    public void schedule() {
        new Thread(() -> {
            TaskSnapshot snapshot = new TaskSnapshot();
            try {
                URLConnection connection = new URL(storageRef.storageUri.toString()).openConnection();
                snapshot.totalByteCount = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destinationFile)) {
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
