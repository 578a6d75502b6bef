package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import app.vpn.config.RemoteConfigLoader;
import io.reactivex.functions.Consumer;
import remoteconfig.RemoteConfigValues;
import sync.SyncRepository;

/**
 * The remote config chain's callbacks: then (kind 9) activates the fetched values of the
 * RemoteConfigValues owner; accept (kind 12) reports the RemoteConfigLoader owner's config as loading.
 */
public final class IndexedCallback implements Consumer<Object>, SuccessContinuation<Object, Boolean> {
    public final Object owner;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void accept(Object time) {
        ((RemoteConfigLoader) owner).syncRepo.configState().onNext(new SyncRepository.State.Loading(0, false));
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        return ((RemoteConfigValues) owner).activate();
    }
}
