package crashlytics.internal;

import android.content.Context;

import d5.m_2;

public class LibraryVersionRegistrar {

    public interface LibraryNameResolver<T> {
        String resolve(T input);
    }

    /**
     * The version is fixed up front. A null name or version throws while the component is being
     * built, not later when it is used.
     */
    public static d5.b_2<?> createLibraryVersionComponent(String libraryName, String version) {
        AutoValueLibraryVersion libraryVersion = new AutoValueLibraryVersion(libraryName, version);
        d5.b_2.b_3 builder = d5.b_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.e = new d5.a_2(libraryVersion);
        return builder.b();
    }

    /**
     * The version is computed later from a Context dependency. A null name only fails when the
     * factory runs, not here.
     */
    public static d5.b_2<?> createContextVersionComponent(String libraryName, LibraryNameResolver<Context> nameResolver) {
        d5.b_2.b_3 builder = d5.b_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.a(new m_2(Context.class, 1, 0));
        builder.e = new LibraryVersionComponentFactory(libraryName, nameResolver);
        return builder.b();
    }

}
