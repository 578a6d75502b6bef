// Stands in for Firebase Crashlytics' BreadcrumbHandler (not served) under the first commit's name:
// a = handleBreadcrumb.
package h5;

import breadcrumbs.BreadcrumbHandler;

public interface a_2 extends BreadcrumbHandler {
    void a(String breadcrumb);

    @Override
    default void handleBreadcrumb(String breadcrumb) {
        a(breadcrumb);
    }
}
