package app.di;

import android.content.Context;

import analytics.AnalyticsTracker;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import proxy.ProxyManager;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;
import settings.SettingsRepository;

/**
 * Builds the ProxyManager. Its AnalyticsTracker resolves to the FirebaseUserPropertySink
 * definition, and its SettingsRepository to its own definition, so both must be registered
 * alongside it.
 */
public final class ProxyManagerDefinition extends FunctionBase implements TwoArgFunction {
    public static final ProxyManagerDefinition INSTANCE = new ProxyManagerDefinition();

    public ProxyManagerDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope single = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(single, "$this$single");
        NullChecks.checkParameter(it, "it");
        return new ProxyManager(
                (Context) single.get(ClassRefs.classOf(Context.class), null, null),
                (AnalyticsTracker) single.get(ClassRefs.classOf(AnalyticsTracker.class), null, null),
                (SettingsRepository) single.get(ClassRefs.classOf(SettingsRepository.class), null, null)
        );
    }
}
