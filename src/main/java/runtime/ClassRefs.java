package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Thin name kept for the first commit's callers: Kotlin's Reflection.getOrCreateKotlinClass.
 */
public final class ClassRefs {

    public static KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
