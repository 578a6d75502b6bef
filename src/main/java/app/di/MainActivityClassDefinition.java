/*
 * Koin factory that returns the MainActivity Class object itself, not an instance. It is
 * registered under the MAIN_ACTIVITY_CLASS qualifier, so VpnNotificationManager receives the
 * activity class from the container.
 */
package app.di;

import com.galnobex.proxy.vpn.feature.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class MainActivityClassDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final MainActivityClassDefinition INSTANCE = new MainActivityClassDefinition();

    public MainActivityClassDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // No Context or other dependency is needed, because only the class literal is returned.
        return MainActivity.class;
    }

}
