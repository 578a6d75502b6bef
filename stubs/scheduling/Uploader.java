// Stands in for datatransport's Uploader (not served): the store it uploads from.
package scheduling;

import eventstore.EventStore;

public final class Uploader {
    public final EventStore store;

    public Uploader(EventStore store) {
        this.store = store;
    }
}
