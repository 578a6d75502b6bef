/*
 * Koin factory for BillingConnector. On first request it takes the Context from the scope and
 * builds a PlayBillingConnector around it, which the container then reuses as a singleton.
 */
package app.di;

import android.content.Context;

import billing.PlayBillingConnector;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class BillingClientDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final BillingClientDefinition INSTANCE = new BillingClientDefinition();

    public BillingClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        // Both checks throw before any object is made if Koin passes a null receiver or parameters
        // holder.
        Intrinsics.checkNotNullParameter(it, "it");
        return new PlayBillingConnector((Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

}
