package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Thin name kept for the first commit's callers: get() = AndroidSchedulers.mainThread(). */
public final class SchedulerProvider {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
