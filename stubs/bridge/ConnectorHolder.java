// Stands in for Firebase's deferred analytics-connector holder (not served).
package bridge;

import connector.Connector;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectorHolder {
    public final AtomicReference<Connector> reference = new AtomicReference<>();
}
