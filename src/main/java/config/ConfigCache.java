package config;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

/** Thin name kept for the first commit's callers: Remote Config's ConfigCacheClient. */
public class ConfigCache extends ConfigCacheClient {
}
