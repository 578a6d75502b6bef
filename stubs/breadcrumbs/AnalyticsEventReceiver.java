// Stands in for Firebase Crashlytics' AnalyticsEventReceiver (not served).
package breadcrumbs;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
