package app.di;

import android.content.Context;

import billing.PlayBillingConnector;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Builds a PlayBillingConnector, which AppModuleInit registers under BillingConnector. Consumers
 * asking for BillingConnector get this Context-bound connector.
 */
public final class BillingClientDefinition extends FunctionBase implements TwoArgFunction {
    public static final BillingClientDefinition INSTANCE = new BillingClientDefinition();

    public BillingClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope single = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(single, "$this$single");
        NullChecks.checkParameter(it, "it");
        return new PlayBillingConnector((Context) single.get(ClassRefs.classOf(Context.class), null, null));
    }

}
