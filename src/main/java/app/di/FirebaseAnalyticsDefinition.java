/*
 * Koin factory for FirebaseAnalytics. It fetches the Context from the scope and returns
 * FirebaseAnalytics.getInstance for it, so AnalyticsTrackerDefinition can depend on analytics
 * through the container.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class FirebaseAnalyticsDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final FirebaseAnalyticsDefinition INSTANCE = new FirebaseAnalyticsDefinition();

    public FirebaseAnalyticsDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // getInstance returns one process-wide analytics object, so this Koin singleton and any
        // direct getInstance call share the same instance.
        return FirebaseAnalytics.getInstance((Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

}
