package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

import vpn.notification.FirebaseUserPropertySink;

/**
 * Supplies the AnalyticsTracker as a FirebaseUserPropertySink around the FirebaseAnalytics entry,
 * so it depends on FirebaseAnalyticsDefinition being registered in the same module.
 */
public final class AnalyticsTrackerDefinition extends FunctionBase implements TwoArgFunction {
    public static final AnalyticsTrackerDefinition INSTANCE = new AnalyticsTrackerDefinition();

    public AnalyticsTrackerDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope single = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(single, "$this$single");
        NullChecks.checkParameter(it, "it");
        return new FirebaseUserPropertySink((FirebaseAnalytics) single.get(ClassRefs.classOf(FirebaseAnalytics.class), null, null));
    }

}
