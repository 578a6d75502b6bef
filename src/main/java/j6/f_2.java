package j6;

import com.google.firebase.storage.OnProgressListener;

/** Thin name kept for the first commit's callers: Storage's OnProgressListener, called as a(snapshot). */
public interface f_2 extends OnProgressListener<Object> {
    void a(Object snapshot);

    @Override
    default void onProgress(Object snapshot) {
        a(snapshot);
    }
}
