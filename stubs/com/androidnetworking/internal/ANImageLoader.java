// Stand-in for Fast-Android-Networking's ANImageLoader: this app loads no images through it, so it
// only keeps the one instance that initialize makes.
package com.androidnetworking.internal;

public final class ANImageLoader {
    private static ANImageLoader instance;

    public static void initialize() {
        if (instance == null) {
            instance = new ANImageLoader();
        }
    }
}
