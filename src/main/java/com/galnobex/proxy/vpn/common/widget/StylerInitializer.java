package com.galnobex.proxy.vpn.common.widget;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import style.TextViewStyler;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class StylerInitializer extends Lambda implements Function0 {
    public final KoinComponent component;

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        // TextViewStyler is resolved with no qualifier and no parameters. It comes from the
        // component's own scope when that is a KoinScopeComponent, otherwise from the root scope.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TextViewStyler.class), null, null);
    }

    /**
     * The qualifier and parameters are ignored. Only the component is stored.
     */
    public StylerInitializer(KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
    }
}
