package measurement;

import flags.FlagHolder;

import java.util.concurrent.atomic.AtomicReference;

/** The registry in use, and the flag value it gives: its override, else the default. */
public final class FlagRegistry {
    public static final AtomicReference<FlagRegistry> registry = new AtomicReference<>(new FlagRegistry());
    public volatile Object override;

    public Object currentValue() {
        Object value = override;
        return value != null ? value : FlagHolder.defaults;
    }
}
