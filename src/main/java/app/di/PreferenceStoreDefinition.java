/*
 * Koin factory for PreferenceStore. It resolves the shared SharedPreferences singleton from the
 * scope and wraps it, so PreferenceStore and SettingsRepository work over the same preferences
 * instance.
 */
package app.di;

import android.content.SharedPreferences;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import preferences.PreferenceStore;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class PreferenceStoreDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final PreferenceStoreDefinition INSTANCE = new PreferenceStoreDefinition();

    public PreferenceStoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // Fails before construction if the scope yields null. DefaultPreferencesDefinition already
        // throws on a null result, so the value normally arrives non-null.
        Objects.requireNonNull(preferences, "preferences == null");
        return new PreferenceStore(preferences);
    }

}
