// Stands in for Firebase Crashlytics' BreadcrumbSource (not served) under the first commit's name:
// a = registerBreadcrumbHandler.
package h5;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

public interface b_2 extends BreadcrumbSource {
    void a(a_2 handler);

    @Override
    default void register(BreadcrumbHandler handler) {
        a(handler instanceof a_2 ? (a_2) handler : handler::handleBreadcrumb);
    }
}
