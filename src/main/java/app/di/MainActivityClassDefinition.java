package app.di;

import com.galnobex.proxy.vpn.feature.MainActivity;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Returns the activity class itself, not an instance. It is registered as Class under
 * "MAIN_ACTIVITY_CLASS", and that name tells it apart from the other Class entry.
 */
public final class MainActivityClassDefinition extends FunctionBase implements TwoArgFunction {
    public static final MainActivityClassDefinition INSTANCE = new MainActivityClassDefinition();

    public MainActivityClassDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope single = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(single, "$this$single");
        NullChecks.checkParameter(it, "it");
        return MainActivity.class;
    }

}
