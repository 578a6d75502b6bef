// Stand-in for Fast-Android-Networking's DefaultExecutorSupplier: one pool for network tasks, one for immediate ones.
package com.androidnetworking.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier implements ExecutorSupplier {
    private final ExecutorService mNetworkExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService mImmediateNetworkExecutor = Executors.newSingleThreadExecutor();

    @Override
    public ExecutorService forNetworkTasks() {
        return mNetworkExecutor;
    }

    @Override
    public ExecutorService forImmediateNetworkTasks() {
        return mImmediateNetworkExecutor;
    }
}
