/*
 * Builds a Firebase Storage GET request that downloads an object's content, optionally resuming
 * from a byte offset.
 */
package app.media.download;

import java.util.Collections;
import java.util.Map;

import com.google.firebase.storage.internal.StorageReferenceUri;
import com.google.firebase.storage.network.NetworkRequest;

public class RangeMediaRequest extends NetworkRequest {
    public RangeMediaRequest(StorageReferenceUri client, com.google.firebase.FirebaseApp options, long start) {
        super(client, options);

        // A nonzero start adds an open-ended Range header, so start 1024 gives bytes=1024- and
        // asks for everything from that byte on. A start of 0 sends no header and fetches the
        // whole object.
        if (start != 0L) {
            String range = "bytes=" + start + "-";
            setCustomHeader("Range", range);
        }
    }

    @Override
    protected String getAction() {
        return "GET";
    }

    @Override
    protected Map<String, String> getQueryParameters() {
        // alt=media asks for the object's bytes rather than its metadata.
        return Collections.singletonMap("alt", "media");
    }
}
