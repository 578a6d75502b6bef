/*
 * Koin factory for ProxyProvider. On first request it resolves the Context and builds the
 * provider, which ServerListDefinition later reuses from the container.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import proxy.ProxyProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ProxyDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {

    public static final ProxyDefinition INSTANCE = new ProxyDefinition();

    public ProxyDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only a Context is needed, so this singleton does not depend on the settings or analytics
        // definitions.
        return new ProxyProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

}
