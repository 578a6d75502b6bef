package com.galnobex.proxy.vpn.common.widget;

import h9.a_2;

import i9.f_2;
import i9.n;

import style.TextViewStyler;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class StylerInitializer extends f_2 implements a_2 {
    public final KoinComponent component;

    @Override
    public final Object b() {
        KoinComponent koinComponent = this.component;
        // TextViewStyler is resolved with no qualifier and no parameters. It comes from the
        // component itself when that is a b_2, otherwise through its getKoin().
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(n.a(TextViewStyler.class), null, null);
    }

    /**
     * The qualifier and parameters are ignored. Only the component is stored.
     */
    public StylerInitializer(KoinComponent component, fb.a_2 qualifier, a_2 parameters) {
        super(0);
        this.component = component;
    }
}
