// Stands in for Firebase Crashlytics' AnalyticsEventReceiver (not served): c = onEvent.
package g5;

import android.os.Bundle;

public interface b_2 {
    void c(String name, Bundle params);
}
