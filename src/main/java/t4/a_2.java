package t4;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Thin name kept for the first commit's callers: h = Kotlin's closeFinally (close, keeping the first error). */
public final class a_2 {
    public static void h(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
