// Stands in for Firebase Crashlytics' BreadcrumbHandler (not served): receives breadcrumb lines.
package breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
