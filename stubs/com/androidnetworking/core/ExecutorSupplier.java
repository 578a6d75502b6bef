// Stand-in for Fast-Android-Networking's ExecutorSupplier (and its DefaultExecutorSupplier): one pool
// for network tasks, one for immediate ones.
package com.androidnetworking.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorSupplier {
    private final ExecutorService mNetworkExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService mImmediateNetworkExecutor = Executors.newSingleThreadExecutor();

    public ExecutorService forNetworkTasks() {
        return mNetworkExecutor;
    }

    public ExecutorService forImmediateNetworkTasks() {
        return mImmediateNetworkExecutor;
    }
}
