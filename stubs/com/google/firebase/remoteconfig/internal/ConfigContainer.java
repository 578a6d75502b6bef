// Stand-in for Firebase Remote Config's ConfigContainer: one set of config values and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configsJson;
    public final long fetchTime;

    public ConfigContainer(JSONObject configsJson, long fetchTime) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
    }
}
