package app.di;

import android.content.Context;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import proxy.ProxyProvider;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Builds the ProxyProvider from the scope's Context. RemoteConfigLoader, VpnListSyncer,
 * ServerListStore and nothing else here receive it.
 */
public final class ProxyDefinition extends FunctionBase implements TwoArgFunction {

    public static final ProxyDefinition INSTANCE = new ProxyDefinition();

    public ProxyDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        return new ProxyProvider((Context) scope.get(ClassRefs.classOf(Context.class), null, null));
    }

}
