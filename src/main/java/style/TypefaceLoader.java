package style;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the app typeface off the main thread. Until it is there, views wait in callbacks; on the
 * main thread the typeface is stored and handed to each waiting callback.
 */
public final class TypefaceLoader {
    public volatile Typeface typeface;
    public final List<TypefaceCallback> callbacks = new ArrayList<>();

    public TypefaceLoader() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Typeface loaded = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            main.post(() -> {
                typeface = loaded;
                for (TypefaceCallback callback : callbacks) {
                    callback.apply(loaded);
                }
                callbacks.clear();
            });
        }, "TypefaceLoader").start();
    }
}
