// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: reads values from the activated and
// default caches, and holds the listeners told of activated values and the executor they run on.
package com.google.firebase.remoteconfig.internal;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import callbacks.ConfigConsumer;

public class ConfigGetParameterHandler {
    public final Set<ConfigConsumer> listeners = new HashSet<>();
    public final Executor executor;
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cacheClient) {
        return cacheClient.getBlocking();
    }
}
