package functions;

import kotlin.jvm.functions.Function1;

/**
 * Thin name kept for the first commit's callers: Kotlin's Function1.
 */
public interface OneArgFunction extends Function1<Object,Object> {
}
