// Stands in for Firebase Crashlytics' BreadcrumbSource (not served): hands breadcrumbs to a handler.
package breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
