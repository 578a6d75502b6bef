package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.koin.java.KoinJavaComponent;

import app.analytics.Analytics;
import billing.BillingManager;

/**
 * Opens other screens for its context: activities, share choosers, the store page to rate the
 * app, and the upgrade purchase (which needs an Activity context).
 */
public class Navigator {
    public final Context context;
    public final Analytics analytics;

    public Navigator(Context context, Analytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    public void startActivity(Intent intent) {
        // Outside an activity a new task is needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startChooser(Intent chooser) {
        startActivity(chooser);
    }

    /** The app's store page, in the store app or else in the browser. */
    public void openRating() {
        String id = context.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /** Starts the purchase of the upgrade through Play Billing. */
    public void openUpgrade() {
        BillingManager billing = KoinJavaComponent.get(BillingManager.class);
        billing.purchase((Activity) context);
    }
}
