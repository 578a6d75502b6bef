package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Exposes the FirebaseAnalytics instance for the scope's Context. AnalyticsTrackerDefinition then
 * obtains it by type instead of calling getInstance itself.
 */
public final class FirebaseAnalyticsDefinition extends FunctionBase implements TwoArgFunction {
    public static final FirebaseAnalyticsDefinition INSTANCE = new FirebaseAnalyticsDefinition();

    public FirebaseAnalyticsDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope single = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(single, "$this$single");
        NullChecks.checkParameter(it, "it");
        return FirebaseAnalytics.getInstance((Context) single.get(ClassRefs.classOf(Context.class), null, null));
    }

}
