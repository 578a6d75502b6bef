package androidx.activity;

import org.koin.core.instance.SingleInstanceFactory;

import definitions.Definition;
import factories.SingleFactory;
import injection.DependencyModule;

/** R8 outline kept for the first commit's callers. */
public final class e_2 {

    /** What Koin's single() does with a definition: a SingleInstanceFactory indexed by its type. */
    public static SingleFactory g(Definition<?> definition, DependencyModule module) {
        SingleInstanceFactory<?> factory = new SingleInstanceFactory<>(definition.bean);
        module.module.indexPrimaryType(factory);
        return new SingleFactory(factory);
    }
}
