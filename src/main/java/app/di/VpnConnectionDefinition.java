package app.di;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.vpn.config.VpnListSyncer;

import checks.NullChecks;
import functions.TwoArgFunction;
import okhttp3.OkHttpClient;
import parameters.DefinitionArgs;
import proxy.ProxyProvider;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;
import serverdata.ServerRepository;
import settings.SettingsRepository;

import vpnserver.VpnServerDao;

/**
 * Produces a VpnListSyncer, despite the class name, from seven dependencies. AppModuleInit
 * registers it under the VpnListSyncer type.
 */
public final class VpnConnectionDefinition extends FunctionBase implements TwoArgFunction {
    public static final VpnConnectionDefinition INSTANCE = new VpnConnectionDefinition();

    public VpnConnectionDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        // Each argument is an unqualified lookup by type, passed in the exact order the
        // VpnListSyncer constructor takes them. Reordering here means changing that constructor
        // too.
        return new VpnListSyncer(
                (Context) scope.get(ClassRefs.classOf(Context.class), null, null),
                (ProxyProvider) scope.get(ClassRefs.classOf(ProxyProvider.class), null, null),
                (OkHttpClient) scope.get(ClassRefs.classOf(OkHttpClient.class), null, null),
                (VpnServerDao) scope.get(ClassRefs.classOf(VpnServerDao.class), null, null),
                (ServerRepository) scope.get(ClassRefs.classOf(ServerRepository.class), null, null),
                (AnalyticsTracker) scope.get(ClassRefs.classOf(AnalyticsTracker.class), null, null),
                (SettingsRepository) scope.get(ClassRefs.classOf(SettingsRepository.class), null, null)
        );
    }

}
