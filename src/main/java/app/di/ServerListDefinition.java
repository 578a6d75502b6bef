/*
 * Koin factory for ServerRepository. It builds a ServerListStore from a Context, a VpnServerDao,
 * the ProxyProvider singleton and the SettingsRepository singleton, all pulled from the scope in
 * constructor order.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import proxy.ProxyProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import serverstore.ServerListStore;
import settings.SettingsRepository;

import vpnserver.VpnServerDao;

public final class ServerListDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ServerListDefinition INSTANCE = new ServerListDefinition();

    public ServerListDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppModuleInit registers this object only under ServerRepository, with no secondary
        // types, so a lookup by ServerListStore's own class does not find it. VpnServerDao is not
        // registered in AppModuleInit and must come from another module.
        return new ServerListStore(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (VpnServerDao) scope.get(Reflection.getOrCreateKotlinClass(VpnServerDao.class), null, null),
                (ProxyProvider) scope.get(Reflection.getOrCreateKotlinClass(ProxyProvider.class), null, null),
                (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null)
        );
    }

}
