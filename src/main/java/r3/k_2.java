package r3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collection;

/** Thin name kept for the first commit's callers: e = Tasks.whenAll. */
public final class k_2 {
    public static Task<Void> e(Collection<? extends Task<?>> tasks) {
        return Tasks.whenAll(tasks);
    }
}
