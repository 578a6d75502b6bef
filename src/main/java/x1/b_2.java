package x1;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Thin name kept for the first commit's callers: ANRequestQueue (a current requests, b sequence). */
public final class b_2 {
    private static final b_2 instance = new b_2();
    public final Set<t1.c_2> a = ConcurrentHashMap.newKeySet();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return instance;
    }
}
