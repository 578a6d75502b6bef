package r3;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Thin name kept for the first commit's callers: the Task API's TaskCompletionSource. */
public class x_2<T> extends TaskCompletionSource<T> {
}
