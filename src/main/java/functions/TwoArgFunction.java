package functions;

import kotlin.jvm.functions.Function2;

/**
 * Thin name kept for the first commit's callers: Kotlin's Function2.
 */
public interface TwoArgFunction extends Function2<Object,Object,Object> {
}
