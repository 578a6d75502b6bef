package crashlytics.internal;

import android.content.Context;

import d5.w;

public final class LibraryVersionComponentFactory implements d5.e_2 {

    public final String libraryName;

    public final LibraryVersionRegistrar.LibraryNameResolver<Context> nameResolver;


    public LibraryVersionComponentFactory(
            String libraryName, LibraryVersionRegistrar.LibraryNameResolver<Context> nameResolver) {
        this.libraryName = libraryName;
        this.nameResolver = nameResolver;

    }

    /**
     * Resolves the version from the container's Context on every call. If the resolver returns
     * null, the AutoValueLibraryVersion constructor throws NullPointerException.
     */
    @Override
    public final Object b(d5.c_2 container) {
        String name = libraryName;
        String version = nameResolver.resolve((Context) ((w) container).c(Context.class));
        return new AutoValueLibraryVersion(name, version);
    }
}
