package functions;

import kotlin.jvm.functions.Function0;

/**
 * Thin name kept for the first commit's callers: Kotlin's Function0.
 */
public interface NoArgFunction extends Function0<Object> {
}
