// Stands in for Firebase Storage's StorageReferenceUri (not served): the HTTP address of an object.
package com.google.firebase.storage.internal;

import android.net.Uri;

public class StorageReferenceUri {
    private final Uri httpUri;

    public StorageReferenceUri(Uri httpUri) {
        this.httpUri = httpUri;
    }

    public Uri getHttpUri() {
        return httpUri;
    }
}
