package app.di;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsTracker;
import analytics.BillingConnector;

import app.vpn.config.RemoteConfigLoader;
import app.vpn.config.VpnListSyncer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import definitions.Definition;
import factories.SingleFactory;
import kotlin.jvm.functions.Function1;
import injection.DependencyModule;
import preferences.PreferenceStore;
import proxy.ProxyManager;
import proxy.ProxyProvider;
import org.koin.core.qualifier.StringQualifier;
import registry.ScopeNames;
import resources.ResourceProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import serverdata.ServerRepository;
import settings.SettingsRepository;

import vpn.notification.VpnNotifier;

/**
 * Registers every app singleton in the root scope. Each entry pairs a type, plus an optional name,
 * with its factory, and lookups elsewhere go by that type rather than by the factory's class.
 */
public final class AppModuleInit extends Lambda<Object> implements Function1<Object, Object> {

    public static final AppModuleInit INSTANCE = new AppModuleInit();

    public AppModuleInit() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        DependencyModule module = (DependencyModule) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Both Class entries share one type, so the names "MAIN_ACTIVITY_CLASS" and
        // "RECONNECT_RECEIVER_CLASS" are what keep them apart. NotificationConfigDefinition asks
        // for them by exactly these strings.
        SingleFactory mainActivityFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(Class.class), new StringQualifier("MAIN_ACTIVITY_CLASS"), MainActivityClassDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        // Factories join eagerFactories only when createAtStart is set. This check is repeated
        // after every registration below.
        if (module.createAtStart) {
            module.eagerFactories.add(mainActivityFactory);
        }
        SingleFactory reconnectReceiverFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(Class.class), new StringQualifier("RECONNECT_RECEIVER_CLASS"), ReconnectReceiverClassDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(reconnectReceiverFactory);
        }
        SingleFactory proxyFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(ProxyProvider.class), null, ProxyDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(proxyFactory);
        }
        SingleFactory proxyManagerFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(ProxyManager.class), null, ProxyManagerDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(proxyManagerFactory);
        }
        SingleFactory firebaseAnalyticsFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, FirebaseAnalyticsDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(firebaseAnalyticsFactory);
        }
        // Registered as BillingConnector, although the factory returns a PlayBillingConnector.
        SingleFactory billingFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(BillingConnector.class), null, BillingClientDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(billingFactory);
        }
        // Declaration order does not fix creation order here, because each factory looks up its
        // dependencies inside invoke. AnalyticsTracker could equally be declared before
        // FirebaseAnalytics.
        SingleFactory analyticsTrackerFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, AnalyticsTrackerDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(analyticsTrackerFactory);
        }
        // The notifier is registered under VpnNotifier, the type consumers must request; the
        // factory itself builds a VpnNotificationManager.
        SingleFactory notifierFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(VpnNotifier.class), null, NotificationConfigDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(notifierFactory);
        }
        SingleFactory resourceFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, ResourceDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(resourceFactory);
        }
        // This SharedPreferences entry feeds both PreferenceStore and SettingsRepository.
        SingleFactory sharedPreferencesFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, DefaultPreferencesDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(sharedPreferencesFactory);
        }
        SingleFactory preferenceStoreFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, PreferenceStoreDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(preferenceStoreFactory);
        }
        SingleFactory settingsFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, SettingsRepositoryDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(settingsFactory);
        }
        // VpnManagerDefinition and VpnConnectionDefinition register as RemoteConfigLoader and
        // VpnListSyncer. Their class names do not match these types.
        SingleFactory remoteConfigFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(RemoteConfigLoader.class), null, VpnManagerDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(remoteConfigFactory);
        }
        SingleFactory listSyncerFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(VpnListSyncer.class), null, VpnConnectionDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(listSyncerFactory);
        }
        // ServerListDefinition's store is registered as ServerRepository, the type
        // RemoteConfigLoader and VpnListSyncer request.
        SingleFactory serverRepositoryFactory = androidx.activity.e_2.g(new Definition<>(ScopeNames.ROOT, Reflection.getOrCreateKotlinClass(ServerRepository.class), null, ServerListDefinition.INSTANCE, 1, CollectionsKt.emptyList()), module);
        if (module.createAtStart) {
            module.eagerFactories.add(serverRepositoryFactory);
        }
        return Unit.INSTANCE;
    }

}
