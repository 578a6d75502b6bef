// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: the activated and default caches
// that values are read from, and the listeners told of activated values.
package com.google.firebase.remoteconfig.internal;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import callbacks.ConfigConsumer;

public class ConfigGetParameterHandler {
    public final Set<ConfigConsumer> listeners = new HashSet<>();
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.executor = executor;
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cacheClient) {
        return cacheClient.getBlocking();
    }
}
