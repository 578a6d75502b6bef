// Stand-in for Fast-Android-Networking's InternalNetworking: holds the OkHttpClient requests use by default.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

public final class InternalNetworking {
    private static OkHttpClient client = new OkHttpClient();

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
