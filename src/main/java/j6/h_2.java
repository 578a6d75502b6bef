package j6;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;

/** Thin name kept for the first commit's callers: a StorageReference. */
public final class h_2 {
    public final StorageReference reference;

    public h_2(Uri uri, c_2 storage) {
        reference = storage.storage.getReferenceFromUrl(uri.toString());
    }
}
