/*
 * Koin factory that returns the ReconnectReceiver Class object, not an instance, under the
 * RECONNECT_RECEIVER_CLASS qualifier, so VpnNotificationManager receives the receiver class from
 * the container.
 */
package app.di;

import com.galnobex.proxy.vpn.receiver.ReconnectReceiver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ReconnectReceiverClassDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ReconnectReceiverClassDefinition INSTANCE = new ReconnectReceiverClassDefinition();

    public ReconnectReceiverClassDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The class literal needs nothing from the scope, so the receiver and parameters are only
        // null-checked.
        return ReconnectReceiver.class;
    }

}
