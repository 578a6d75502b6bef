/*
 * Builds the application's Koin module by registering fifteen singleton definitions, each pairing
 * a lookup type with the Function2 that constructs it. Registration only records the factories.
 * Each object is built the first time something asks the container for its type, and later
 * requests get the same instance. Because resolution is lazy, the order below need not follow
 * dependencies; for example, ProxyManager is registered before the AnalyticsTracker and
 * SettingsRepository it needs. Context and VpnServerDao are requested by definitions here but are
 * not registered in this module, so another module has to supply them.
 */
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
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import preferences.PreferenceStore;
import proxy.ProxyManager;
import proxy.ProxyProvider;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import resources.ResourceProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import serverdata.ServerRepository;
import settings.SettingsRepository;

import vpn.notification.VpnNotifier;

/**
 * Koin module lambda: AppModules hands this instance to module(), which invokes it with the new
 * Module as receiver.
 */
public final class AppModuleInit extends Lambda<Object> implements Function1<Object, Object> {

    public static final AppModuleInit INSTANCE = new AppModuleInit();

    public AppModuleInit() {
        // Arity 1: the lambda takes only the Module receiver.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Each BeanDefinition names the root scope, the lookup type, an optional qualifier, the
        // factory, Kind.Singleton and no secondary types, so only the primary type finds it. The
        // two Class singletons share a lookup type, so their string qualifiers keep them apart.
        // NotificationConfigDefinition requests them by these same names.
        SingleInstanceFactory<?> mainActivityFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Class.class), new StringQualifier("MAIN_ACTIVITY_CLASS"), MainActivityClassDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        // Factories are prepared for creation at start only when the module's createdAtStart is
        // set. This check is repeated after every registration below.
        if (module.get_createdAtStart()) {
            // With createdAtStart true, the factory would be instantiated when Koin starts.
            // AppModules passes false, so this branch is not taken for appModule.
            module.prepareForCreationAtStart(mainActivityFactory);
        }
        SingleInstanceFactory<?> reconnectReceiverFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Class.class), new StringQualifier("RECONNECT_RECEIVER_CLASS"), ReconnectReceiverClassDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(reconnectReceiverFactory);
        }
        // ServerListDefinition asks for ProxyProvider and so receives this same instance.
        SingleInstanceFactory<?> proxyFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProxyProvider.class), null, ProxyDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(proxyFactory);
        }
        SingleInstanceFactory<?> proxyManagerFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProxyManager.class), null, ProxyManagerDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(proxyManagerFactory);
        }
        // Registered so that AnalyticsTrackerDefinition can fetch analytics from the scope.
        SingleInstanceFactory<?> firebaseAnalyticsFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, FirebaseAnalyticsDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(firebaseAnalyticsFactory);
        }
        // Requests for BillingConnector are served by a PlayBillingConnector.
        SingleInstanceFactory<?> billingFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BillingConnector.class), null, BillingClientDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(billingFactory);
        }
        // Callers ask for AnalyticsTracker but receive the FirebaseUserPropertySink that
        // AnalyticsTrackerDefinition builds; ProxyManager is one such caller.
        SingleInstanceFactory<?> analyticsTrackerFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, AnalyticsTrackerDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(analyticsTrackerFactory);
        }
        // VpnNotifier is backed by VpnNotificationManager, which depends on both qualified Class
        // singletons above.
        SingleInstanceFactory<?> notifierFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VpnNotifier.class), null, NotificationConfigDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notifierFactory);
        }
        SingleInstanceFactory<?> resourceFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, ResourceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(resourceFactory);
        }
        // One SharedPreferences instance is shared by PreferenceStore and SettingsRepository, so
        // both read and write the same default preferences.
        SingleInstanceFactory<?> sharedPreferencesFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, DefaultPreferencesDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sharedPreferencesFactory);
        }
        SingleInstanceFactory<?> preferenceStoreFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, PreferenceStoreDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(preferenceStoreFactory);
        }
        // SettingsRepository needs PreferenceStore and SharedPreferences. ProxyManager and
        // ServerListStore in turn need SettingsRepository.
        SingleInstanceFactory<?> settingsFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, SettingsRepositoryDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(settingsFactory);
        }
        SingleInstanceFactory<?> remoteConfigFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteConfigLoader.class), null, RemoteConfigLoaderDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(remoteConfigFactory);
        }
        SingleInstanceFactory<?> listSyncerFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VpnListSyncer.class), null, VpnListSyncerDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(listSyncerFactory);
        }
        // ServerRepository resolves to ServerListStore, the definition with the most dependencies:
        // Context, VpnServerDao, ProxyProvider and SettingsRepository.
        SingleInstanceFactory<?> serverRepositoryFactory = single(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServerRepository.class), null, ServerListDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(serverRepositoryFactory);
        }
        // Unit is the Kotlin lambda's empty result.
        return Unit.INSTANCE;
    }

    /** What Koin's single() does with a definition: a SingleInstanceFactory indexed by its type. */
    private static SingleInstanceFactory<?> single(BeanDefinition<?> definition, Module module) {
        SingleInstanceFactory<?> factory = new SingleInstanceFactory<>(definition);
        // Indexing under the primary type is what lets scope.get find the factory by class and
        // qualifier. Without it, the factory would exist but no lookup would reach it.
        module.indexPrimaryType(factory);
        return factory;
    }

}
