// Stands in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (not served): holds the
// native component once its provider is available.
package ndk;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
