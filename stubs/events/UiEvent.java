// Stands in for the UI event type that BlobMapper's consumer receives (not served).
package events;

public class UiEvent {
}
