package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import parameters.DefinitionArgs;
import preferences.PreferenceStore;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import scopes.DependencyScope;
import settings.SettingsRepository;

/**
 * Builds the settings repository from two other definitions: the PreferenceStore wrapper and the
 * raw SharedPreferences it wraps.
 */
public final class SettingsRepositoryDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {

    public static final SettingsRepositoryDefinition INSTANCE = new SettingsRepositoryDefinition();

    public SettingsRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order matters: PreferenceStore comes first, then SharedPreferences.
        return new SettingsRepository((PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }

}
