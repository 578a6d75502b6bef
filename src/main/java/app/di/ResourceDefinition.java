/*
 * Koin factory for ResourceProvider. On first request it resolves the Context from the scope and
 * builds the provider, which the container then hands out as a singleton.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import resources.ResourceProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ResourceDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ResourceDefinition INSTANCE = new ResourceDefinition();

    public ResourceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context comes from a definition outside this module. Without one, this get throws and no
        // ResourceProvider is created.
        Context context = (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new ResourceProvider(context);
    }

}
