package app.di;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.vpn.config.RemoteConfigLoader;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import proxy.ProxyProvider;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;
import serverdata.ServerRepository;

/**
 * Produces a RemoteConfigLoader, despite the class name. AppModuleInit registers it under the
 * RemoteConfigLoader type.
 */
public final class VpnManagerDefinition extends FunctionBase implements TwoArgFunction {

    public static final VpnManagerDefinition INSTANCE = new VpnManagerDefinition();

    public VpnManagerDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        // Needs Context, ProxyProvider, ServerRepository and AnalyticsTracker in the scope. All
        // four are looked up each time this factory runs, in argument order.
        return new RemoteConfigLoader(
                (Context) scope.get(ClassRefs.classOf(Context.class), null, null),
                (ProxyProvider) scope.get(ClassRefs.classOf(ProxyProvider.class), null, null),
                (ServerRepository) scope.get(ClassRefs.classOf(ServerRepository.class), null, null),
                (AnalyticsTracker) scope.get(ClassRefs.classOf(AnalyticsTracker.class), null, null)
        );
    }

}
