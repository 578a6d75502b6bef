// Stands in for Firebase Storage's NetworkRequest (not served): one HTTP request to a storage object,
// with the subclass's method, query parameters and custom headers.
package com.google.firebase.storage.network;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.internal.StorageReferenceUri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public abstract class NetworkRequest {
    public final StorageReferenceUri storageReferenceUri;
    public final FirebaseApp app;
    protected final Map<String, String> requestHeaders = new HashMap<>();

    public NetworkRequest(StorageReferenceUri storageReferenceUri, FirebaseApp app) {
        this.storageReferenceUri = storageReferenceUri;
        this.app = app;
    }

    protected abstract String getAction();

    protected Map<String, String> getQueryParameters() {
        return null;
    }

    public void setCustomHeader(String name, String value) {
        requestHeaders.put(name, value);
    }

    /** Opens the connection: the object's address plus the query parameters, the headers set. */
    public HttpURLConnection performRequest() throws IOException {
        Uri.Builder uri = storageReferenceUri.getHttpUri().buildUpon();
        Map<String, String> query = getQueryParameters();
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                uri.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        connection.setRequestMethod(getAction());
        for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
