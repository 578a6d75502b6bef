/*
 * A lifecycle observer whose handler is bound by the OnLifecycleEvent annotation to the owner's
 * ON_DESTROY event.
 */
package com.galnobex.proxy.vpn.common.util.keyboard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class KeyboardVisibilityObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        throw null;
    }
}
