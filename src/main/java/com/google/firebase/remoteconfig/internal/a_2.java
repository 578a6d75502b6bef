package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Thin name kept for the first commit's callers: ConfigFetchHandler (g metadata, i the default
 * minimum fetch interval), fetching config.ConfigContainers.
 */
public class a_2 extends ConfigFetchHandler {
    public static final long i = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    public final ConfigMetadataClient g;

    public a_2(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient metadata) {
        super(executor, fetchedConfigsCache, metadata);
        this.g = metadata;
    }

    @Override
    protected ConfigContainer newContainer(JSONObject values, long fetchTime) {
        return new config.ConfigContainer(values, fetchTime);
    }
}
