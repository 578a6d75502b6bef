// Stand-in for Fast-Android-Networking's ANRequestQueue: the requests under way and the generator of
// their sequence numbers. The caller adds a request and submits its InternalRunnable to Core's executors.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ANRequestQueue {
    private static ANRequestQueue instance;
    public final Set<ANRequest> currentRequests = ConcurrentHashMap.newKeySet();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public static void initialize() {
        getInstance();
    }

    public static synchronized ANRequestQueue getInstance() {
        if (instance == null) {
            instance = new ANRequestQueue();
        }
        return instance;
    }
}
