package config;

import org.json.JSONObject;

/** Thin name kept for the first commit's callers: Remote Config's ConfigContainer (ConfigFetchHandler makes these). */
public class ConfigContainer extends com.google.firebase.remoteconfig.internal.ConfigContainer {
    public ConfigContainer(JSONObject configsJson, long fetchTime) {
        super(configsJson, fetchTime);
    }
}
