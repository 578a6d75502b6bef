package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Thin name kept for the first commit's callers: ConfigMetadataClient (a its preferences). */
public class b_2 extends ConfigMetadataClient {
    public final SharedPreferences a;

    public b_2(SharedPreferences preferences) {
        super(preferences);
        this.a = preferences;
    }
}
