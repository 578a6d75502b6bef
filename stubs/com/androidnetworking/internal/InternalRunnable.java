// Stand-in for Fast-Android-Networking's InternalRunnable: on an executor thread, takes the request out
// of ANRequestQueue's current requests and runs its download.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

public final class InternalRunnable implements Runnable {
    public final ANRequest request;

    public InternalRunnable(ANRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        ANRequestQueue.getInstance().currentRequests.remove(request);
        request.executeDownload();
    }
}
