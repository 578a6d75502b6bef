package app.di;

import android.content.Context;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import resources.ResourceProvider;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Builds the ResourceProvider around the scope's Context; AppModuleInit registers it under
 * ResourceProvider.
 */
public final class ResourceDefinition extends FunctionBase implements TwoArgFunction {
    public static final ResourceDefinition INSTANCE = new ResourceDefinition();

    public ResourceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope single = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(single, "$this$single");
        NullChecks.checkParameter(it, "it");
        Context context = (Context) single.get(ClassRefs.classOf(Context.class), null, null);
        return new ResourceProvider(context);
    }

}
