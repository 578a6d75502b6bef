package com.galnobex.proxy.vpn.feature.about;

import android.content.ComponentCallbacks;

import config.SettingsStore;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * invoke() looks SettingsStore up by its class through the component, with null for the remaining two
 * arguments.
 */
public final class AboutActivity$SettingsStoreFactory extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(component).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
    }

    /**
     * The qualifier and parameters arguments are accepted but ignored.
     */
    public AboutActivity$SettingsStoreFactory(ComponentCallbacks component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {super(0); this.component = component;}
}
