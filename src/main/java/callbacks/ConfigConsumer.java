package callbacks;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** A remote config listener: told the key read and the activated container it came from. */
public interface ConfigConsumer extends PairConsumer<String, ConfigContainer> {
}
