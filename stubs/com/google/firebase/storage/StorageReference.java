// Stand-in for Firebase Storage's StorageReference: one location, which a FileDownloadTask downloads.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    final Uri storageUri;

    public StorageReference(Uri storageUri, FirebaseStorage firebaseStorage) {
        this.storageUri = storageUri;
    }
}
