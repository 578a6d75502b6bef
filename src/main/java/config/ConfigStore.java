package config;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;

/** Thin name kept for the first commit's callers: ConfigGetParameterHandler (activatedCache, defaultsCache, readContainer). */
public class ConfigStore extends ConfigGetParameterHandler {
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;

    public ConfigStore(Executor executor, ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        super(executor);
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer readContainer(ConfigCacheClient cache) {
        return (ConfigContainer) getConfigsFromCache(cache);
    }
}
