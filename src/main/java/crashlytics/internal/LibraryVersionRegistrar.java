/*
 * Builds components that each contribute one LibraryVersion to a set, either from a fixed name and
 * version or from a name plus a resolver that reads the version from Context.
 */
package crashlytics.internal;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionRegistrar {

    public interface LibraryNameResolver<T> {
        String extract(T input);
    }

    public static Component<?> createLibraryVersionComponent(String libraryName, String version) {
        AutoValueLibraryVersion libraryVersion = new AutoValueLibraryVersion(libraryName, version);
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        // The value is constructed once at call time, so null checks fire here, and the same
        // instance is returned for every container.
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    public static Component<?> createContextVersionComponent(String libraryName, LibraryNameResolver<Context> nameResolver) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declares Context as required so the factory's container.get(Context.class) has a value
        // to return.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponentFactory(libraryName, nameResolver));
        return builder.build();
    }

}
