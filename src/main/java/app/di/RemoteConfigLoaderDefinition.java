/*
 * Builds a RemoteConfigLoader for the Koin scope it is called on, as a two-argument function
 * taking the scope and the call's parameters. Every dependency is resolved from the scope by type,
 * and none comes from the parameters. INSTANCE keeps no state, so it can serve as the definition's
 * one function object.
 */
package app.di;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.vpn.config.RemoteConfigLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import proxy.ProxyProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import serverdata.ServerRepository;

/**
 * Produces the RemoteConfigLoader that AppModuleInit registers under the RemoteConfigLoader type.
 */
public final class RemoteConfigLoaderDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {

    public static final RemoteConfigLoaderDefinition INSTANCE = new RemoteConfigLoaderDefinition();

    public RemoteConfigLoaderDefinition() {
        // Arity two matches invoke's pair: the receiver scope and the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Koin passes the Scope first and the ParametersHolder second; any other object fails
        // these casts.
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        // Both arguments must be non-null, though the holder is not read after this check.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs Context, ProxyProvider, ServerRepository and AnalyticsTracker in the scope. All
        // four are looked up each time this factory runs, in argument order.
        return new RemoteConfigLoader(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ProxyProvider) scope.get(Reflection.getOrCreateKotlinClass(ProxyProvider.class), null, null),
                (ServerRepository) scope.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null),
                (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
        );
    }

}
