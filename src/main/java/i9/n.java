package i9;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Thin name kept for the first commit's callers: a = Reflection.getOrCreateKotlinClass. */
public final class n {
    public static KClass<?> a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
