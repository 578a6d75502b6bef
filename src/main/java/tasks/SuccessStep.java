package tasks;

import com.google.android.gms.tasks.SuccessContinuation;

/** Thin name kept for the first commit's callers: the Task API's SuccessContinuation. */
public interface SuccessStep<T, R> extends SuccessContinuation<T, R> {
}
