package app.di;

import android.content.Context;

import checks.NullChecks;
import functions.TwoArgFunction;
import modules.ModuleDsl;
import parameters.DefinitionArgs;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.DependencyScope;

import vpn.notification.VpnNotificationManager;

/**
 * Produces the VpnNotificationManager that AppModuleInit registers as VpnNotifier.
 */
public final class NotificationConfigDefinition extends FunctionBase implements TwoArgFunction {

    public static final NotificationConfigDefinition INSTANCE = new NotificationConfigDefinition();

    public NotificationConfigDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        DefinitionArgs it = (DefinitionArgs) arguments;
        NullChecks.checkParameter(scope, "$this$single");
        NullChecks.checkParameter(it, "it");
        return new VpnNotificationManager(
                (Context) scope.get(ClassRefs.classOf(Context.class), null, null),
                (Class) scope.get(ClassRefs.classOf(Class.class), ModuleDsl.named("MAIN_ACTIVITY_CLASS"), null),
                (Class) scope.get(ClassRefs.classOf(Class.class), ModuleDsl.named("RECONNECT_RECEIVER_CLASS"), null),
                com.galnobex.proxy.vpn.R.drawable.ic_launcher
        );
    }

}
