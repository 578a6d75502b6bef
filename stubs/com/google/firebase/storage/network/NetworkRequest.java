// Stands in for Firebase Storage's NetworkRequest (not served): one HTTP request to a storage object,
// with the subclass's method, query parameters and custom headers (nothing here sends it).
package com.google.firebase.storage.network;

import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.internal.StorageReferenceUri;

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
}
