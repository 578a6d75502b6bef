package app.di;

import android.content.Context;

import checks.NullChecks;
import functions.TwoArgFunction;
import parameters.DefinitionArgs;
import proxy.ProxyProvider;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;
import serverstore.ServerListStore;
import settings.SettingsRepository;

import vpnserver.VpnServerDao;

/**
 * Produces a ServerListStore. AppModuleInit registers it as ServerRepository, so anything asking
 * for ServerRepository receives this store.
 */
public final class ServerListDefinition extends FunctionBase implements TwoArgFunction {
    public static final ServerListDefinition INSTANCE = new ServerListDefinition();

    public ServerListDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        // Argument order follows the ServerListStore constructor: Context, VpnServerDao,
        // ProxyProvider, SettingsRepository.
        return new ServerListStore(
                (Context) scope.get(ClassRefs.classOf(Context.class), null, null),
                (VpnServerDao) scope.get(ClassRefs.classOf(VpnServerDao.class), null, null),
                (ProxyProvider) scope.get(ClassRefs.classOf(ProxyProvider.class), null, null),
                (SettingsRepository) scope.get(ClassRefs.classOf(SettingsRepository.class), null, null)
        );
    }

}
