package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Thin name kept for the first commit's callers: the Task API's OnSuccessListener (onResult). */
public interface ResultCallback<T> extends OnSuccessListener<T> {
    void onResult(T result);

    @Override
    default void onSuccess(T result) {
        onResult(result);
    }
}
