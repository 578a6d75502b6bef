// Stand-in for Firebase Storage's FirebaseStorage: hands out references to locations it can download
// (http://, https:// or file:// URLs; a gs:// bucket has no backend here, so its downloads fail).
// The caller checks a location's bucket itself.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    public static FirebaseStorage getInstance(FirebaseApp app) {
        return new FirebaseStorage();
    }

    public static FirebaseStorage getInstance(FirebaseApp app, String url) {
        return new FirebaseStorage();
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        return new StorageReference(Uri.parse(fullUrl));
    }
}
