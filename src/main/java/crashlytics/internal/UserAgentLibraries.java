/*
 * Builds a user-agent string of name/version tokens. The registered set is formatted once at
 * construction, and the handler's current event set is appended on each call.
 */
package crashlytics.internal;

import java.util.Iterator;
import java.util.Set;

public class UserAgentLibraries implements com.google.firebase.platforminfo.UserAgentPublisher {

    public final String userAgent;

    public final CrashlyticsAnalyticsHandler libraries;

    public UserAgentLibraries(Set<LibraryVersion> libraryVersions, CrashlyticsAnalyticsHandler libraries) {
        this.userAgent = formatLibraries(libraryVersions);
        this.libraries = libraries;
    }

    /**
     * Example: entries (a,1) and (b,2) give "a/1 b/2". An empty set gives an empty string, and
     * order follows the set's iterator.
     */
    public static String formatLibraries(Set<LibraryVersion> libraryVersions) {
        StringBuilder libraries = new StringBuilder();
        final Iterator iterator = libraryVersions.iterator();

        while(iterator.hasNext()) {
            LibraryVersion library = (LibraryVersion)iterator.next();
            libraries.append(library.getLibraryName());
            libraries.append('/');
            libraries.append(library.getVersion());
            if (iterator.hasNext()) {
                libraries.append(' ');
            }
        }

        return libraries.toString();
    }

    @Override
    public String getUserAgent() {
        // getEventSet requires the handler's backing object to be a Set, and its entries are cast
        // to LibraryVersion.
        if (libraries.getEventSet().isEmpty()) {
            return userAgent;
        }
        return userAgent + ' ' + formatLibraries(libraries.getEventSet());
    }
}
