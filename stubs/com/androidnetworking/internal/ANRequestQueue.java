// Stand-in for Fast-Android-Networking's ANRequestQueue: runs each added request on Core's network
// executor; IMMEDIATE requests on its immediate one.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.core.Core;
import com.androidnetworking.core.ExecutorSupplier;

public final class ANRequestQueue {
    private static ANRequestQueue instance;

    public static void initialize() {
        getInstance();
    }

    public static synchronized ANRequestQueue getInstance() {
        if (instance == null) {
            instance = new ANRequestQueue();
        }
        return instance;
    }

    public void addRequest(ANRequest request) {
        ExecutorSupplier executors = Core.getInstance().getExecutorSupplier();
        (request.getPriority() == Priority.IMMEDIATE ? executors.forImmediateNetworkTasks() : executors.forNetworkTasks())
                .submit(request::executeDownload);
    }
}
