// Stand-in for Fast-Android-Networking's ANRequest (download requests only): downloads the URL with
// the request's OkHttpClient (else InternalNetworking's) into dirPath/fileName, reporting progress and
// the outcome on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.internal.InternalNetworking;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final DownloadBuilder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    public Priority priority;
    public int sequenceNumber;
    public DownloadProgressListener downloadProgressListener;
    public DownloadListener downloadListener;

    public ANRequest(DownloadBuilder builder) {
        this.builder = builder;
        this.priority = builder.priority;
    }

    /** Runs on a network executor thread. */
    public void executeDownload() {
        OkHttpClient client = builder.okHttpClient != null ? builder.okHttpClient : InternalNetworking.getClient();
        // Only the URL and tag reach the request; unlike the library's DownloadBuilder, this stub
        // offers no way to set headers or query parameters.
        Request request = new Request.Builder().url(builder.url).tag(builder.tag).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            new File(builder.dirPath).mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(new File(builder.dirPath, builder.fileName))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, n);
                    long soFar = done += n;
                    if (downloadProgressListener != null) {
                        main.post(() -> downloadProgressListener.onProgress(soFar, total));
                    }
                }
            }
            main.post(() -> downloadListener.onDownloadComplete());
        } catch (Exception e) {
            main.post(() -> downloadListener.onError(new ANError("Download failed: " + e, e)));
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        public Object tag;
        public Priority priority = Priority.MEDIUM;
        public OkHttpClient okHttpClient;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
