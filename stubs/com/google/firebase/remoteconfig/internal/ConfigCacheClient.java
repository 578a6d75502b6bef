// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one ConfigContainer in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private volatile ConfigContainer container;

    public ConfigContainer getBlocking() {
        return container;
    }

    public Task<ConfigContainer> put(ConfigContainer configContainer) {
        container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
