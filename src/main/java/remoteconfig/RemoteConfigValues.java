/*
 * Reads Remote Config string values and promotes fetched configs to active. getString looks a key
 * up in the activated container held by configHandler and, when it finds one, queues a notice to
 * each listener on configHandler's executor. Otherwise it falls back to the defaults container,
 * and then to an empty string with a warning. activate copies the fetched container into
 * activatedCache when it is a different object from the active one. toMapList is a static helper
 * that turns a JSON array of objects into a list of string maps.
 */
package remoteconfig;

import android.content.Context;
import android.util.Log;

import com.google.firebase.abt.FirebaseABTesting;
import callbacks.PairConsumer;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsApi;
import app.support.DispatchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigValues {
    /**
     * Lookup order is active, then defaults, then an empty string, and only the active path
     * notifies listeners. getString throws JSONException for a missing key; the exception is
     * swallowed, so value stays null and the next source is tried.
     */
    public String getString(String key) {
        ConfigContainer activeContainer = ConfigGetParameterHandler.getConfigsFromCache(configHandler.activatedCache);
        String value = null;
        if(activeContainer != null) {
            try {
                value = activeContainer.configsJson.getString(key);
            } catch (JSONException unused_ex) {
            }
        }
        if(value != null) {
            // The active container is read again here rather than reused, so listeners receive
            // whatever the cache holds at this moment.
            activeContainer = ConfigGetParameterHandler.getConfigsFromCache(configHandler.activatedCache);
            if(activeContainer != null) {
                // The listeners' monitor is held only while the runnables are queued; the
                // listeners themselves run later on configHandler.executor, outside the lock.
                synchronized (configHandler.listeners) {
                    for(PairConsumer<String, ConfigContainer> listener : configHandler.listeners) {
                        configHandler.executor.execute(new DispatchRunnable(listener, key, activeContainer, 1));
                    }
                }
            }
        }

        else {
            // Fall back to the default values when no active value exists
            ConfigContainer container = ConfigGetParameterHandler.getConfigsFromCache(configHandler.defaultsCache);

            if(container != null) {
                try {
                    value = container.configsJson.getString(key);
                } catch (JSONException unused_ex) {

                }
            }
            if (value != null) {
                return value;
            }
            Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
            value = "";
        }
        return value;
    }

    public final ConfigCacheClient fetchedCache;
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    public final ConfigFetchHandler fetchHandler;

    public final ConfigGetParameterHandler configHandler;

    public final Executor executor;

    public final FirebaseInstallationsApi installations;
    public final FirebaseABTesting abTesting;


    /**
     * The three caches are assigned by position: configCache becomes fetched, configCache2
     * activated and configCache3 defaults, so swapping arguments silently swaps their roles.
     */
    public RemoteConfigValues(Context context, FirebaseApp app, FirebaseInstallationsApi installationIds, FirebaseABTesting abTesting, Executor executor, ConfigCacheClient configCache, ConfigCacheClient configCache2, ConfigCacheClient configCache3, ConfigFetchHandler fetchHandler, ConfigGetParameterHandler configStore, com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata) {
        this.installations = installationIds;
        this.abTesting = abTesting;
        this.executor = executor;
        this.fetchedCache = configCache;
        this.activatedCache = configCache2;
        this.defaultsCache = configCache3;
        this.fetchHandler = fetchHandler;
        this.configHandler = configStore;
    }

    /**
     * Makes the last fetched values the activated ones; the Task's result says whether they changed.
     */
    public Task<Boolean> activate() {
        // Identity, not content, is compared. A null fetch, or the very same object already
        // active, yields false with no write; otherwise the fetched container is put into
        // activatedCache and the returned Task is already complete with true.
        ConfigContainer fetched = ConfigGetParameterHandler.getConfigsFromCache(fetchedCache);
        if (fetched == null || fetched == ConfigGetParameterHandler.getConfigsFromCache(activatedCache)) {
            return Tasks.forResult(false);
        }
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }

    /**
     * Each element must be a JSON object, or getJSONObject throws JSONException, and every value
     * is read with getString. For example [{"a":"x"},{"b":"y"}] gives two maps, {a=x} and {b=y},
     * in array order; an empty array gives an empty list.
     */
    public static List<Map<String, String>> toMapList(JSONArray jsonarray) throws JSONException {
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < jsonarray.length(); ++i) {
            HashMap hashmap = new HashMap();
            JSONObject jsonobject = jsonarray.getJSONObject(i);
            Iterator iterator = jsonobject.keys();
            while(iterator.hasNext()) {
                String s = (String)iterator.next();
                hashmap.put(s, jsonobject.getString(s));
            }
            arraylist.add(hashmap);
        }
        return arraylist;
    }
}
