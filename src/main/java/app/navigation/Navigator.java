package app.navigation;

import android.content.Context;

import app.analytics.Analytics;

/** The navigator under the name the DI registers; common.Navigator does the work. */
public class Navigator extends common.Navigator {
    public Navigator(Context context, Analytics analytics) {
        super(context, analytics);
    }
}
