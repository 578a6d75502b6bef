// Stands in for datatransport's TransportContext (not served): backend, priority and extras of events.
package runtime;

import priority.PriorityMapping;

public abstract class TransportContext {
    public static Builder builder() {
        return new AutoTransportContext.Builder();
    }

    /**
     * Lacks the library's setExtras; the subclass builder exposes extras as a field.
     */
    public abstract static class Builder {
        public String backendName;
        public PriorityMapping priority;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(PriorityMapping priority) {
            this.priority = priority;
            return this;
        }

        public abstract TransportContext build();
    }
}
