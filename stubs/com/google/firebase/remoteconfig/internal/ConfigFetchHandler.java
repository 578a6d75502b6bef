// Stand-in for Firebase Remote Config's ConfigFetchHandler: a fetch reads a JSON object of values from
// the file or URL named by the system property "firebase.remoteconfig.source" (no backend here);
// without a readable source the fetch Task fails.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Scanner;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.support.ActionAdapter;
import remoteconfig.RemoteConfigFailureException;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public static final String SOURCE_PROPERTY = "firebase.remoteconfig.source";
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /** Reads the source again unless the last successful fetch is younger than the interval. */
    public Task<FetchResponse> fetch(long minimumFetchIntervalInSeconds) {
        Date now = new Date();
        long last = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now.getTime() - last < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(new FetchResponse());
        }
        Task<FetchResponse> read = Tasks.call(executor, () -> {
            String source = System.getProperty(SOURCE_PROPERTY);
            if (source == null) {
                throw new RemoteConfigFailureException("No remote config source set in " + SOURCE_PROPERTY);
            }
            try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
                JSONObject values = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                fetchedConfigsCache.put(new ConfigContainer(values, now.getTime()));
                return new FetchResponse();
            } catch (Exception e) {
                throw new RemoteConfigFailureException("Fetch failed: " + e, e);
            }
        });
        return read.continueWithTask(executor, new ActionAdapter(this, now));
    }

    /** The outcome of one fetch; the values fetched are in fetchedConfigsCache. */
    public static class FetchResponse {
    }
}
