package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Thin name kept for the first commit's callers: the Task API's TaskCompletionSource. */
public class TaskSource<T> extends TaskCompletionSource<T> {
}
