package i9;

import kotlin.jvm.internal.Lambda;

/**
 * Thin name kept for the first commit's callers: Kotlin's Lambda base class.
 */
// Raw, so that subclasses may also implement the raw h9 function interfaces.
public abstract class f_2 extends Lambda {

    protected f_2(int arity) {
        super(arity);
    }
}
