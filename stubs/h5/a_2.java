// Stands in for Firebase Crashlytics' BreadcrumbHandler (not served) under the first commit's name:
// a = handleBreadcrumb.
package h5;

public interface a_2 {
    void a(String breadcrumb);
}
