// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one ConfigContainer in memory.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    private volatile ConfigContainer container;

    public ConfigContainer getBlocking() {
        return container;
    }

    public void put(ConfigContainer configContainer) {
        container = configContainer;
    }
}
