package crashlytics.internal;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import analytics.AnalyticsEventReceiver;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import common.CurrentTimeProvider;
import measurement.MeasurementService;

import org.json.JSONException;
import org.json.JSONObject;

import settings.DefaultSettingsJsonTransform;
import settings.Settings;
import settings.SettingsJsonTransform;
import settings.SettingsV3JsonTransform;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * One class covers several roles through owner. Each method casts owner to the type it needs, so
 * calling a method that doesn't match the constructor used throws ClassCastException.
 */
public class CrashlyticsAnalyticsHandler
        implements AnalyticsEventReceiver,
        BreadcrumbSource,
        com.google.android.gms.tasks.Continuation {

    public static volatile CrashlyticsAnalyticsHandler instance = null;

    // Backing object; its type depends on the constructor and the method that uses it.
    public Object owner;

    public CrashlyticsAnalyticsHandler(Object obj) { owner = obj;}

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        owner = handler;
        // Written only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onEvent(String string, Bundle bundle) {
        BreadcrumbHandler breadcrumbHandler = (BreadcrumbHandler) owner;

        // If no receiver has been registered through registerBreadcrumbHandler(), the event is
        // dropped silently.
        if (breadcrumbHandler != null) {
            try {
                String eventJson = eventToJson(string, bundle);
                // For example, event "buy" with no parameters is sent as
                // $A$:{"name":"buy","parameters":{}}.
                breadcrumbHandler.handleBreadcrumb("$A$:" + eventJson);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Copies every bundle entry into "parameters". A null bundle throws NullPointerException. The
     * key order in the output is not guaranteed.
     */
    public static String eventToJson(String name, Bundle eventParameters) throws JSONException {
        JSONObject eventJsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        for (String s : eventParameters.keySet()) {
            params.put(s, eventParameters.get(s));
        }
        eventJsonObject.put("name", name);
        eventJsonObject.put("parameters", params);
        return eventJsonObject.toString();
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        ArrayList arrayList = new ArrayList();
        // Copies owner into a fresh list so that Tasks.whenAll gets a snapshot rather than the live
        // collection.
        arrayList.addAll((Collection) owner);
        return Tasks.whenAll(arrayList);

    }

    public Set getEventSet() {
        // The lock covers only the wrapping step. The returned view is read-only but live, so
        // iterating it happens outside this lock while other code may still change the set.
        synchronized (((Set) owner)) {
            return Collections.unmodifiableSet((Set) owner);
        }
    }

    public CrashlyticsAnalyticsHandler() {
        owner = new TaskCompletionSource();
    }

    public Settings parseSettings(JSONObject json) throws JSONException {
        int settingsVersion = json.getInt("settings_version");
        SettingsJsonTransform settingsJsonTransform;
        // Only settings version 3 has its own transform. Any other value logs an error and falls
        // back to DefaultSettingsJsonTransform. A missing key throws JSONException.
        switch(settingsVersion) {
            case 3:
                settingsJsonTransform = new SettingsV3JsonTransform();
                break;
            default:
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
                settingsJsonTransform = new DefaultSettingsJsonTransform();
        }

        // This path requires owner to be a CurrentTimeProvider.
        return settingsJsonTransform.buildFromJson((CurrentTimeProvider) this.owner, json);
    }

    public boolean isLoggingEnabled() {
        // Requires owner to be a MeasurementService. Both its isLoggingEnabled() and debug-level
        // logging for the tag from getLogger().getLogTag() must hold.
        return ((MeasurementService) owner).isLoggingEnabled() && Log.isLoggable(((MeasurementService) owner).getLogger().getLogTag(), Log.DEBUG);
    }

    // Chooses the backing object for the given mode; mode 5 leaves it unset.
    public CrashlyticsAnalyticsHandler(int i) {
        // Mode 1 gives a list and mode 4 gives a nested handler. Every other mode except 5 gives a
        // HashSet, which getEventSet expects.
        switch(i) {
            case 1:
                owner = new ArrayList();
                break;
            case 4:
                owner = new CrashlyticsAnalyticsHandler();
                break;
            case 5:
                break;
            default:
                owner = new HashSet();
        }

    }
}
