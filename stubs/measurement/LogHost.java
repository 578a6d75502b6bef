// Stands in for Firebase Analytics' measurement service internals (not served): whether logging is on
// and the tag it logs under.
package measurement;

public interface LogHost {
    boolean isEnabled();

    String getLogTag();
}
