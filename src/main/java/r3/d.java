package r3;

import com.google.android.gms.tasks.OnFailureListener;

/** Thin name kept for the first commit's callers: the Task API's OnFailureListener, called as c(error). */
public interface d extends OnFailureListener {
    void c(Exception error);

    @Override
    default void onFailure(Exception error) {
        c(error);
    }
}
