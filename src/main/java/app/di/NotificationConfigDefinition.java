/*
 * Koin factory for VpnNotifier. It gathers a Context, the two Class objects registered under
 * MAIN_ACTIVITY_CLASS and RECONNECT_RECEIVER_CLASS, and the launcher icon drawable, and passes
 * them to a VpnNotificationManager.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import vpn.notification.VpnNotificationManager;

public final class NotificationConfigDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {

    public static final NotificationConfigDefinition INSTANCE = new NotificationConfigDefinition();

    public NotificationConfigDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The named qualifiers must match the StringQualifier values in AppModuleInit exactly.
        // Both Class definitions share one type, so an unqualified lookup could not pick between
        // them, and a misspelt name fails to resolve when this factory runs.
        return new VpnNotificationManager(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (Class) scope.get(Reflection.getOrCreateKotlinClass(Class.class), QualifierKt.named("MAIN_ACTIVITY_CLASS"), null),
                (Class) scope.get(Reflection.getOrCreateKotlinClass(Class.class), QualifierKt.named("RECONNECT_RECEIVER_CLASS"), null),
                com.galnobex.proxy.vpn.R.drawable.ic_launcher
        );
    }

}
