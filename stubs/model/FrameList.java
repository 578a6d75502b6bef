// Stands in for Firebase Crashlytics' ImmutableList of frames (not served).
package model;

import java.util.Collections;
import java.util.List;

public final class FrameList {
    public final List<Object> items;

    public FrameList(List<Object> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
