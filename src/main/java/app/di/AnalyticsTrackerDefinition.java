/*
 * Koin factory for the AnalyticsTracker singleton. When the container first asks for that type, it
 * pulls the shared FirebaseAnalytics instance from the scope and wraps it in a
 * FirebaseUserPropertySink.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import vpn.notification.FirebaseUserPropertySink;

public final class AnalyticsTrackerDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final AnalyticsTrackerDefinition INSTANCE = new AnalyticsTrackerDefinition();

    public AnalyticsTrackerDefinition() {
        // Arity 2 matches Koin's definition shape: a Scope receiver plus the parameters of the
        // call.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // scope.get throws if no FirebaseAnalytics definition resolves; in this module,
        // FirebaseAnalyticsDefinition supplies one.
        return new FirebaseUserPropertySink((FirebaseAnalytics) single.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }

}
