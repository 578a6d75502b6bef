package app.di;

import injection.DependencyModule;
import modules.ModuleDsl;

public final class AppModules {

    /**
     * The one module that AppModuleInit fills with every app definition.
     */
    public static final DependencyModule appModule = ModuleDsl.module(false, AppModuleInit.INSTANCE, 1);
}
