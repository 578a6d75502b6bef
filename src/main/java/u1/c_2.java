package u1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Thin name kept for the first commit's callers: the executor supplier (a network tasks, b immediate ones). */
public final class c_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor();
    public final ExecutorService b = Executors.newSingleThreadExecutor();
}
