/*
 * Koin factory for SharedPreferences. It resolves the Context from the scope and returns the app's
 * default preferences through PreferenceManager; this is the instance PreferenceStore and
 * SettingsRepository then receive.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DefaultPreferencesDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final DefaultPreferencesDefinition INSTANCE = new DefaultPreferencesDefinition();

    public DefaultPreferencesDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // getDefaultSharedPreferences opens the preferences file named after the package, so every
        // component using this definition shares one store.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        // Throws rather than hand Koin a null singleton.
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(get())");
        return defaultSharedPreferences;
    }

}
