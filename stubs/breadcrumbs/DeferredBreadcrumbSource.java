// Stands in for Firebase Crashlytics' DisabledBreadcrumbSource (not served): the source used until
// analytics is available; it cannot deliver anything.
package breadcrumbs;

import android.util.Log;

public final class DeferredBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.");
    }
}
