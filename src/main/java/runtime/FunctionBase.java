package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Thin name kept for the first commit's callers: Kotlin's Lambda base class.
 */
public abstract class FunctionBase extends Lambda<Object> {

    protected FunctionBase(int arity) {
        super(arity);
    }
}
