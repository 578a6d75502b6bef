// Stand-in for Fast-Android-Networking's ANRequestQueue: runs each added request on a background
// thread pool; IMMEDIATE requests get their own pool.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ANRequestQueue {
    private static ANRequestQueue instance;
    private final Set<ANRequest> currentRequests = ConcurrentHashMap.newKeySet();
    private final ExecutorService networkTasks = Executors.newFixedThreadPool(3);
    private final ExecutorService immediateNetworkTasks = Executors.newFixedThreadPool(2);

    public static void initialize() {
        getInstance();
    }

    public static synchronized ANRequestQueue getInstance() {
        if (instance == null) {
            instance = new ANRequestQueue();
        }
        return instance;
    }

    public ANRequest addRequest(ANRequest request) {
        currentRequests.add(request);
        (request.getPriority() == Priority.IMMEDIATE ? immediateNetworkTasks : networkTasks).submit(() -> {
            try {
                request.executeDownload();
            } finally {
                currentRequests.remove(request);
            }
        });
        return request;
    }
}
