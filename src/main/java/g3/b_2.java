package g3;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;

/** Thin name kept for the first commit's callers: f(c) = the component's Koin, a(k, q, p) = Koin.get(k, q, p). */
public final class b_2 {
    public final Koin koin;

    public b_2(Koin koin) {
        this.koin = koin;
    }

    public static b_2 f(ComponentCallbacks component) {
        return new b_2(ComponentCallbackExtKt.getKoin(component));
    }

    public Object a(KClass<?> type, Qualifier qualifier, Function0 parameters) {
        return koin.get(type, qualifier, parameters);
    }
}
