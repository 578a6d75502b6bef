package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Thin name kept for the first commit's callers: Kotlin's emptyList().
 */
public final class EmptyItems {

    public static final List INSTANCE = CollectionsKt.emptyList();
}
