// Stand-in for Firebase Storage's FirebaseStorage: the instance for a bucket (getInstanceImpl, which the
// app's inlined getInstance calls; the caller checks a location's bucket itself). There is no backend:
// references download http://, https:// or file:// URLs, and a gs:// location fails.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    /** The bucket's name, empty when the app names no bucket. */
    public final String bucketName;

    private FirebaseStorage(String bucketName) {
        this.bucketName = bucketName;
    }

    public static FirebaseStorage getInstanceImpl(FirebaseApp app, Uri url) {
        return new FirebaseStorage(url == null ? "" : url.getAuthority());
    }
}
