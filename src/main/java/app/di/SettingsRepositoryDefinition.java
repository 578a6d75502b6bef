/*
 * Koin factory for SettingsRepository. It resolves the PreferenceStore and the raw
 * SharedPreferences and passes both to the constructor.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import preferences.PreferenceStore;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import settings.SettingsRepository;

public final class SettingsRepositoryDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {

    public static final SettingsRepositoryDefinition INSTANCE = new SettingsRepositoryDefinition();

    public SettingsRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // PreferenceStore is resolved first, which also creates the SharedPreferences singleton if
        // needed. The second lookup then returns that same instance, so both arguments are backed
        // by one preferences object.
        return new SettingsRepository((PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }

}
