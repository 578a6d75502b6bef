package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Factory for the app-wide default SharedPreferences, built from the Context registered in the
 * scope.
 */
public final class DefaultPreferencesDefinition extends FunctionBase implements TwoArgFunction {
    public static final DefaultPreferencesDefinition INSTANCE = new DefaultPreferencesDefinition();

    public DefaultPreferencesDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((Context) scope.get(ClassRefs.classOf(Context.class), null, null));
        // A null result fails here, with the call text in the message, instead of failing later in
        // a SharedPreferences consumer.
        NullChecks.checkValue(defaultSharedPreferences, "getDefaultSharedPreferences(get())");
        return defaultSharedPreferences;
    }

}
