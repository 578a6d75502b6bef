package nb;

import timber.log.Timber;

/**
 * Thin name kept for the first commit's callers: Timber (a = Timber.i, b = Timber.d).
 */
public final class a_2 {

    public static final a_2 a = new a_2();

    public void a(String message, Object... args) {
        Timber.i(message, args);
    }

    public void b(String message, Object... args) {
        Timber.d(message, args);
    }
}
