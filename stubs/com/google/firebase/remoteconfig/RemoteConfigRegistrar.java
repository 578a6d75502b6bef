// Stand-in for Firebase Remote Config's RemoteConfigRegistrar: registers RemoteConfigComponent with FirebaseApp.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // The library's registrar also requires installations and A/B testing and adds a version
        // component.
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class)
                .add(Dependency.required(Context.class)).add(Dependency.required(FirebaseApp.class))
                .factory(c -> new RemoteConfigComponent(c.get(Context.class), c.get(FirebaseApp.class))).build());
    }
}
