// Stands in for datatransport's AutoValue_TransportContext (not served).
package runtime;

import priority.PriorityMapping;

public final class AutoTransportContext extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityMapping priority;

    public AutoTransportContext(String backendName, byte[] extras, PriorityMapping priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static final class Builder extends TransportContext.Builder {
        public byte[] extras;

        @Override
        public TransportContext build() {
            // Unset backend name or priority pass unchecked; AutoValue's build throws.
            return new AutoTransportContext(backendName, extras, priority);
        }
    }
}
