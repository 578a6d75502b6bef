/*
 * Builds a VpnListSyncer for the Koin scope it is called on, taking the scope and the call's
 * parameters as its two arguments. All seven dependencies are resolved from that scope by type,
 * with no qualifier, and the call's parameters are never used. The function keeps no state between
 * calls, so one shared INSTANCE is enough.
 */
package app.di;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.vpn.config.VpnListSyncer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import proxy.ProxyProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import serverdata.ServerRepository;
import settings.SettingsRepository;

import vpnserver.VpnServerDao;

/**
 * Produces a VpnListSyncer from seven dependencies. AppModuleInit registers it under the
 * VpnListSyncer type.
 */
public final class VpnListSyncerDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * The stateless function object that a module definition can hand to Koin.
     */
    public static final VpnListSyncerDefinition INSTANCE = new VpnListSyncerDefinition();

    public VpnListSyncerDefinition() {
        // Arity two, for the receiver scope and the parameters holder that invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Koin supplies the Scope as the receiver and the ParametersHolder second; any other type
        // fails the cast here.
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        // Fails at once if either argument is null. After this check the holder plays no part,
        // since every constructor argument comes from scope lookups instead.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each argument is an unqualified lookup by type, passed in the exact order the
        // VpnListSyncer constructor takes them. Reordering here means changing that constructor
        // too.
        return new VpnListSyncer(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ProxyProvider) scope.get(Reflection.getOrCreateKotlinClass(ProxyProvider.class), null, null),
                (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                (VpnServerDao) scope.get(Reflection.getOrCreateKotlinClass(VpnServerDao.class), null, null),
                (ServerRepository) scope.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null),
                (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null)
        );
    }

}
