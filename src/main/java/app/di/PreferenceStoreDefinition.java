package app.di;

import android.content.SharedPreferences;

import java.util.Objects;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import preferences.PreferenceStore;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

/**
 * Wraps the SharedPreferences registered in the same scope, so a SharedPreferences definition is
 * required before this one can resolve.
 */
public final class PreferenceStoreDefinition extends FunctionBase implements TwoArgFunction {
    public static final PreferenceStoreDefinition INSTANCE = new PreferenceStoreDefinition();

    public PreferenceStoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        SharedPreferences preferences = (SharedPreferences) scope.get(ClassRefs.classOf(SharedPreferences.class), null, null);
        // A null preferences object stops construction here with "preferences == null" rather than
        // inside PreferenceStore.
        Objects.requireNonNull(preferences, "preferences == null");
        return new PreferenceStore(preferences);
    }

}
