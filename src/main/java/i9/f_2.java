package i9;

import kotlin.jvm.internal.Lambda;

/**
 * Thin name kept for the first commit's callers: Kotlin's Lambda base class.
 */
public abstract class f_2 extends Lambda<Object> {

    protected f_2(int arity) {
        super(arity);
    }
}
