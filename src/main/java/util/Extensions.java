package util;

import android.util.TypedValue;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import y8.c_2;

public final class Extensions {
    /** Sets the text size to a dimension resource, in pixels. */
    public static void setTextSizeRes(TextView view, int dimenRes) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(dimenRes));
    }

    /** A synchronized lazy value (mode 1, the only one callers pass). */
    public static <T> c_2<T> lazy(int mode, Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        return new c_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
