package callbacks;

import kotlin.jvm.functions.Function0;

/** A completion action as AsyncSourceLoader hands it to DeferredAction kind 6. */
public interface Callback extends Function0<Object> {
}
