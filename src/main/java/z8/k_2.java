package z8;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Thin name kept for the first commit's callers: U = List.firstOrNull. */
public final class k_2 {
    public static <T> T U(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
