package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Thin name kept for the first commit's callers: a TaskCompletionSource completed with complete(x). */
public class ResultSink<T> extends TaskCompletionSource<T> {
    public void complete(T result) {
        setResult(result);
    }
}
