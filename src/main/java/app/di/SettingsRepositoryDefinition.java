package app.di;

import android.content.SharedPreferences;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import preferences.PreferenceStore;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;
import settings.SettingsRepository;

/**
 * Builds the settings repository from two other definitions: the PreferenceStore wrapper and the
 * raw SharedPreferences it wraps.
 */
public final class SettingsRepositoryDefinition extends FunctionBase implements TwoArgFunction {

    public static final SettingsRepositoryDefinition INSTANCE = new SettingsRepositoryDefinition();

    public SettingsRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        // Argument order matters: PreferenceStore comes first, then SharedPreferences.
        return new SettingsRepository((PreferenceStore) scope.get(ClassRefs.classOf(PreferenceStore.class), null, null), (SharedPreferences) scope.get(ClassRefs.classOf(SharedPreferences.class), null, null));
    }

}
