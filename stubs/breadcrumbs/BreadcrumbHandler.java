// Stands in for Firebase Crashlytics' BreadcrumbHandler (not served): what a breadcrumb source is given.
package breadcrumbs;

public interface BreadcrumbHandler {
}
