package tasks;

/** Thin name kept for the first commit's callers: the Task API's Continuation. */
public interface ContinuationStep<T, R> extends com.google.android.gms.tasks.Continuation<T, R> {
}
