// Stands in for Firebase Crashlytics' BreadcrumbSource (not served) under the first commit's name:
// a = registerBreadcrumbHandler.
package h5;

public interface b_2 {
    void a(a_2 handler);
}
