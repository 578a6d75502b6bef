package listeners;

import com.google.android.gms.tasks.OnFailureListener;

import app.vpn.config.RemoteConfigLoader;
import sync.SyncRepository;
import timber.log.Timber;

/** Kind 1: a failed remote config fetch of the RemoteConfigLoader owner ends its config state in Failure. */
public final class IndexedListener implements OnFailureListener {
    public final Object owner;

    public IndexedListener(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        Timber.d("Remote config failed: " + e);
        ((RemoteConfigLoader) owner).syncRepo.configState().onNext(SyncRepository.State.Failure.INSTANCE);
    }
}
