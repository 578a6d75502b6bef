package com.galnobex.proxy.vpn.common.widget;

import h9.a_2;

import i9.f_2;
import i9.n;

import style.TextViewStyler;

import xa.b_2;

public final class StylerInitializer extends f_2 implements a_2 {
    public final xa.a_2 component;

    @Override
    public final Object b() {
        xa.a_2 koinComponent = this.component;
        // TextViewStyler is resolved with no qualifier and no parameters. It comes from the
        // component itself when that is a b_2, otherwise through its getKoin().
        return (koinComponent instanceof b_2 ? ((b_2) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(n.a(TextViewStyler.class), null, null);
    }

    /**
     * The qualifier and parameters are ignored. Only the component is stored.
     */
    public StylerInitializer(xa.a_2 component, fb.a_2 qualifier, a_2 parameters) {
        super(0);
        this.component = component;
    }
}
