// Stands in for Firebase Crashlytics' BreadcrumbHandler (not served): what a breadcrumb source is given;
// handleBreadcrumb takes one breadcrumb.
package breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
