// Stand-in for Firebase Remote Config's RemoteConfigComponent: builds the default remote config over
// in-memory caches and a fetch handler that reads a local source, under the names the app's
// first commit uses for them (remoteconfig.RemoteConfigValues is the app's FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import remoteconfig.RemoteConfigValues;

public class RemoteConfigComponent {
    private final Context context;
    private final FirebaseApp app;
    private RemoteConfigValues instance;

    public RemoteConfigComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
    }

    public synchronized RemoteConfigValues getDefault() {
        if (instance == null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            ConfigCacheClient fetched = new ConfigCacheClient(), activated = new ConfigCacheClient(), defaults = new ConfigCacheClient();
            ConfigMetadataClient metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_" + app.getName() + "_firebase_settings", Context.MODE_PRIVATE));
            instance = new RemoteConfigValues(context, null, null, null, executor, fetched, activated, defaults,
                    new ConfigFetchHandler(executor, fetched, metadata), new ConfigGetParameterHandler(executor, activated, defaults), metadata);
        }
        return instance;
    }
}
