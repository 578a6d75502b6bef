package app.di;

import com.galnobex.proxy.vpn.receiver.ReconnectReceiver;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Returns the receiver class, not an instance. It is registered as Class under
 * "RECONNECT_RECEIVER_CLASS", the name that separates it from the activity class.
 */
public final class ReconnectReceiverClassDefinition extends FunctionBase implements TwoArgFunction {
    public static final ReconnectReceiverClassDefinition INSTANCE = new ReconnectReceiverClassDefinition();

    public ReconnectReceiverClassDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope single = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(single, "$this$single");
        NullChecks.checkParameter(it, "it");
        return ReconnectReceiver.class;
    }

}
