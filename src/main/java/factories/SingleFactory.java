package factories;

import org.koin.core.instance.SingleInstanceFactory;

/** Thin name kept for the first commit: the Koin SingleInstanceFactory of one definition. */
public final class SingleFactory {
    public final SingleInstanceFactory<?> factory;

    public SingleFactory(SingleInstanceFactory<?> factory) {
        this.factory = factory;
    }
}
