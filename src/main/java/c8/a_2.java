package c8;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Thin name kept for the first commit's callers: a() = AndroidSchedulers.mainThread(). */
public final class a_2 {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
