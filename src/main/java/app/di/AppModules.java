/*
 * Exposes the application Koin module built by AppModuleInit, with eager creation turned off.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {

    public static final Module appModule = ModuleDSLKt.module(false, (Function1) AppModuleInit.INSTANCE);
}
