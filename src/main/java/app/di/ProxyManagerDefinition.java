/*
 * Koin factory for ProxyManager. It pulls a Context, the AnalyticsTracker and the
 * SettingsRepository from the scope and passes them to the constructor in that order.
 */
package app.di;

import android.content.Context;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import proxy.ProxyManager;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import settings.SettingsRepository;

public final class ProxyManagerDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ProxyManagerDefinition INSTANCE = new ProxyManagerDefinition();

    public ProxyManagerDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // If they do not exist yet, resolving AnalyticsTracker and SettingsRepository builds them,
        // and in turn FirebaseAnalytics, PreferenceStore and SharedPreferences. A failure in any
        // of those definitions makes this one fail too.
        return new ProxyManager(
                (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (AnalyticsTracker) single.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                (SettingsRepository) single.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null)
        );
    }
}
