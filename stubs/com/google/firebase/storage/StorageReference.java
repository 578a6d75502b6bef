// Stand-in for Firebase Storage's StorageReference: one location that getFile downloads.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {
    private final Uri uri;

    StorageReference(Uri uri) {
        this.uri = uri;
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(uri, destinationFile);
    }
}
