// Stands in for Firebase Crashlytics' AnalyticsDeferredProxy (not served): the breadcrumb source in use
// and the handlers registered while it is still deferred.
package analytics;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DeferredBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsProxy {
    public BreadcrumbSource breadcrumbSource = new DeferredBreadcrumbSource();
    public final List<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
}
