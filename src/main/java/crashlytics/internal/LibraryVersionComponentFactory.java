/*
 * Builds a LibraryVersion when the container asks for it, pairing the fixed library name with a
 * version that the resolver extracts from the container's Context.
 */
package crashlytics.internal;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponentFactory implements ComponentFactory<LibraryVersion> {

    public final String libraryName;

    public final LibraryVersionRegistrar.LibraryNameResolver<Context> nameResolver;


    public LibraryVersionComponentFactory(
            String libraryName, LibraryVersionRegistrar.LibraryNameResolver<Context> nameResolver) {
        this.libraryName = libraryName;
        this.nameResolver = nameResolver;

    }

    @Override
    public final LibraryVersion create(ComponentContainer container) {
        String name = libraryName;
        // Needs a Context in the container; createContextVersionComponent declares Context as a
        // required dependency for this factory.
        String version = nameResolver.extract(container.get(Context.class));
        return new AutoValueLibraryVersion(name, version);
    }
}
