// Stands in for Firebase Crashlytics' CrashlyticsNativeComponent (not served).
package ndk;

public interface NativeComponent {
}
