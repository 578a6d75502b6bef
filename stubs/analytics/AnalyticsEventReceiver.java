// Stands in for Firebase Crashlytics' AnalyticsEventReceiver (not served): onEvent takes one analytics
// event.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
