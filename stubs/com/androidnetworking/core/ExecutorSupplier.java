// Stand-in for Fast-Android-Networking's ExecutorSupplier: the executors requests run on.
package com.androidnetworking.core;

import java.util.concurrent.ExecutorService;

public interface ExecutorSupplier {
    ExecutorService forNetworkTasks();

    ExecutorService forImmediateNetworkTasks();
}
