// Stands in for Firebase Sessions' session state (not served): how many sessions have started.
package sessions;

public final class SessionState {
    public static int COUNT;
}
