/*
 * Forwards a property value to Firebase Analytics by logging one event with a fixed name, whose
 * single string parameter is keyed by the property's name().
 */
package vpn.notification;

import android.os.Bundle;

import analytics.UserPropertySink;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseUserPropertySink implements UserPropertySink {
    public final FirebaseAnalytics analytics;

    public FirebaseUserPropertySink(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.analytics = firebaseAnalytics;
    }

    @Override // UserPropertySink
    public void setUserProperty(UserPropertySink.Event property, String str) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        Bundle bundle = new Bundle();
        String name = property.name();
        Intrinsics.checkNotNullParameter(name, "key");
        // A null str is stored as a null value under that key.
        bundle.putString(name, str);
        firebaseAnalytics.logEvent("8.0", bundle);
    }
}
