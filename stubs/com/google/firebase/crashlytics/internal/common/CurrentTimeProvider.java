// Stands in for Firebase Crashlytics' CurrentTimeProvider (not served).
package com.google.firebase.crashlytics.internal.common;

public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
