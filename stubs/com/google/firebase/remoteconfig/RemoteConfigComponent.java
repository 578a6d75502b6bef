// Stand-in for Firebase Remote Config's RemoteConfigComponent: builds the default remote config over
// in-memory caches and a fetch handler that reads a local source, under the names the app's
// first commit uses for them (h6.a_2 is the app's FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.ConfigCache;
import config.ConfigStore;

public class RemoteConfigComponent {
    private final Context context;
    private final FirebaseApp app;
    private h6.a_2 instance;

    public RemoteConfigComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
    }

    public synchronized h6.a_2 getDefault() {
        if (instance == null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            ConfigCache fetched = new ConfigCache(), activated = new ConfigCache(), defaults = new ConfigCache();
            b_2 metadata = new b_2(context.getSharedPreferences("frc_" + app.getName() + "_firebase_settings", Context.MODE_PRIVATE));
            instance = new h6.a_2(context, null, null, null, executor, fetched, activated, defaults,
                    new a_2(executor, fetched, metadata), new ConfigStore(executor, activated, defaults), metadata);
        }
        return instance;
    }
}
