package h6;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;

import config.ConfigStore;
import remoteconfig.RemoteConfigValues;

/** Thin name kept for the first commit's callers: FirebaseRemoteConfig (a getString, b executor, f fetch handler). */
public class a_2 extends RemoteConfigValues {
    public final Executor b;
    public final com.google.firebase.remoteconfig.internal.a_2 f;

    public a_2(Context context, FirebaseApp app, FirebaseInstallationsApi installationIds, FirebaseABTesting abTesting, Executor executor, ConfigCacheClient fetched, ConfigCacheClient activated, ConfigCacheClient defaults, com.google.firebase.remoteconfig.internal.a_2 fetchHandler, ConfigStore configStore, ConfigMetadataClient metadata) {
        super(context, app, installationIds, abTesting, executor, fetched, activated, defaults, fetchHandler, configStore, metadata);
        this.b = executor;
        this.f = fetchHandler;
    }

    public String a(String key) {
        return getString(key);
    }
}
