// Stands in for Firebase Crashlytics' task utilities (not served): the executor their tasks run on.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
