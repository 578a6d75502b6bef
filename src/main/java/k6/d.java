package k6;

import android.net.Uri;

import com.google.firebase.storage.internal.StorageReferenceUri;

/** Thin name kept for the first commit's callers: Firebase Storage's StorageReferenceUri. */
public class d extends StorageReferenceUri {
    public d(Uri httpUri) {
        super(httpUri);
    }
}
