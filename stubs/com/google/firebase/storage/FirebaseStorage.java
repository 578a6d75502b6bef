// Stand-in for Firebase Storage's FirebaseStorage: hands out references to locations it can download
// (http://, https:// or file:// URLs; a gs:// bucket has no backend here, so its downloads fail).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    /** The instance's bucket as gs://name, or null for the app's default (none here). */
    private final String bucketUrl;

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        return new FirebaseStorage(null);
    }

    public static FirebaseStorage getInstance(FirebaseApp app, String url) {
        return new FirebaseStorage(url);
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if (bucketUrl != null && "gs".equals(uri.getScheme()) && !Uri.parse(bucketUrl).getAuthority().equalsIgnoreCase(uri.getAuthority())) {
            throw new IllegalArgumentException("The supplied bucketname does not match the storage bucket of the current instance.");
        }
        return new StorageReference(uri);
    }
}
