// Stand-in for Fast-Android-Networking's Core: the process-wide holder of the executor supplier.
package com.androidnetworking.core;

public class Core {
    private static final Core sInstance = new Core();
    private final ExecutorSupplier mExecutorSupplier = new ExecutorSupplier();

    public static Core getInstance() {
        return sInstance;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return mExecutorSupplier;
    }
}
