package j6;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Thin name kept for the first commit's callers: a FileDownloadTask as R8 left it. z queues it, B
 * starts it; f, b and c take progress, success and failure listeners (OnProgressListener, OnSuccessListener, OnFailureListener), which
 * get snapshots as a_2 (b bytes so far; this$0.p the total).
 */
public final class b_2 {
    public final StorageReference reference;
    public final File file;
    public FileDownloadTask task;
    public long p = -1L;
    public final m f = new m(0);
    public final m b = new m(1);
    public final m c = new m(2);

    public b_2(StorageReference reference, Uri file) {
        this.reference = reference;
        this.file = new File(file.getPath());
    }

    /** Queues the task; true when it was not started yet. */
    public boolean z(int state, boolean userInitiated) {
        return task == null;
    }

    public void B() {
        task = reference.getFile(file);
    }

    private a_2 snapshot(FileDownloadTask.TaskSnapshot snapshot) {
        p = snapshot.getTotalByteCount();
        return new a_2(this, snapshot.getBytesTransferred());
    }

    public final class m {
        private final int kind;

        m(int kind) {
            this.kind = kind;
        }

        public void a(Object activity, Executor executor, Object listener) {
            if (kind == 0) {
                task.addOnProgressListener(s -> ((OnProgressListener<Object>) listener).onProgress(snapshot(s)));
            } else if (kind == 1) {
                task.addOnSuccessListener(s -> ((OnSuccessListener<Object>) listener).onSuccess(snapshot(s)));
            } else {
                task.addOnFailureListener((OnFailureListener) listener);
            }
        }
    }

    public static final class a_2 {
        public final b_2 this$0;
        public final long b;

        a_2(b_2 task, long bytes) {
            this$0 = task;
            b = bytes;
        }
    }
}
