package app.support;

import app.theme.ThemeUtils;
import app.vpn.config.RemoteConfigLoader;
import io.reactivex.functions.Predicate;
import sync.SyncRepository;

/**
 * Kind 12: the RemoteConfigLoader owner fetches only with a network; without one its config
 * state ends in Failure at once.
 */
public final class IndexedFunction implements Predicate<Object> {
    public final Object owner;

    public IndexedFunction(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public boolean test(Object time) {
        RemoteConfigLoader loader = (RemoteConfigLoader) owner;
        boolean connected = ThemeUtils.isNetworkConnected(loader.context);
        if (!connected) {
            loader.syncRepo.configState().onNext(SyncRepository.State.Failure.INSTANCE);
        }
        return connected;
    }
}
