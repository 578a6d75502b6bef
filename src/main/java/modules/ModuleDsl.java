package modules;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

import injection.DependencyModule;

/** Thin names kept for the first commit: Koin's module { } and named(). */
public final class ModuleDsl {

    /** As ModuleDSLKt.module; mask is the caller's default-argument mask and is not needed. */
    public static DependencyModule module(boolean createdAtStart, Function1 declaration, int mask) {
        DependencyModule module = new DependencyModule(new Module(createdAtStart));
        declaration.invoke(module);
        return module;
    }

    public static Qualifier named(String name) {
        return QualifierKt.named(name);
    }
}
