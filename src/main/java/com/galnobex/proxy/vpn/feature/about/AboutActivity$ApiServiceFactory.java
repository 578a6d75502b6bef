package com.galnobex.proxy.vpn.feature.about;

import android.content.ComponentCallbacks;

import api.ApiService;

import g3.b_2;

import h9.a_2;

import i9.f_2;
import i9.n;

/**
 * b() looks ApiService up by its class through the component, with null for the remaining two
 * arguments.
 */
public final class AboutActivity$ApiServiceFactory extends f_2 implements a_2 {
    public final ComponentCallbacks component;

    @Override
    public final Object b() {
        return b_2.f(component).a(n.a(ApiService.class),
                null, null);
    }

    /**
     * The qualifier and parameters arguments are accepted but ignored.
     */
    public AboutActivity$ApiServiceFactory(ComponentCallbacks component, fb.a_2 qualifier, a_2 parameters) {super(0); this.component = component;}
}
