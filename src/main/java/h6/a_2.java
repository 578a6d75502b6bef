package h6;

import android.content.Context;

import java.util.concurrent.Executor;

import abtesting.AbTesting;
import config.ConfigCache;
import config.ConfigStore;
import core.App;
import installations.InstallationIds;
import remoteconfig.RemoteConfigValues;

/** Thin name kept for the first commit's callers: FirebaseRemoteConfig (a getString, b executor, f fetch handler). */
public class a_2 extends RemoteConfigValues {
    public final Executor b;
    public final com.google.firebase.remoteconfig.internal.a_2 f;

    public a_2(Context context, App app, InstallationIds installationIds, AbTesting abTesting, Executor executor, ConfigCache fetched, ConfigCache activated, ConfigCache defaults, com.google.firebase.remoteconfig.internal.a_2 fetchHandler, ConfigStore configStore, com.google.firebase.remoteconfig.internal.b_2 metadata) {
        super(context, app, installationIds, abTesting, executor, fetched, activated, defaults, fetchHandler, configStore, metadata);
        this.b = executor;
        this.f = fetchHandler;
    }

    public String a(String key) {
        return getString(key);
    }
}
