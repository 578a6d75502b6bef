package j6;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;

/** Thin name kept for the first commit's callers: FirebaseStorage for a bucket (d its name, empty for none). */
public final class c_2 {
    public final FirebaseStorage storage;
    public final String d;

    private c_2(FirebaseStorage storage, String bucket) {
        this.storage = storage;
        this.d = bucket;
    }

    public static c_2 a(FirebaseApp app, Uri bucketUri) {
        return bucketUri == null ? new c_2(FirebaseStorage.getInstance(app), "")
                : new c_2(FirebaseStorage.getInstance(app, bucketUri.toString()), bucketUri.getAuthority());
    }
}
