package app.vpn.config;

import sync.SyncRepository;
import timber.log.Timber;

public final class DownloadProgressHandler implements com.google.firebase.storage.OnProgressListener<Object> {
    public final VpnListSyncer owner;

    public DownloadProgressHandler(VpnListSyncer vpnSyncer1) {
        this.owner = vpnSyncer1;
    }

    @Override
    public final void onProgress(Object obj) {
        VpnListSyncer vpnSyncer1 = this.owner;
        j6.b_2.a_2 it = (j6.b_2.a_2) obj;
        Timber.d("Download Progress: " + it.b + " --- " + it.this$0.p);

        // With a total of -1 (unknown) a fixed 10 percent is shown; otherwise bytes over total,
        // so 512 of 2048 gives 25.
        if (it.this$0.p == -1L) {
            vpnSyncer1.vpnRepo.downloadState().e(new SyncRepository.State.Downloading(10, false));
        } else {
            vpnSyncer1.vpnRepo.downloadState().e(new SyncRepository.State.Downloading(
                    (int) ((float) it.b / it.this$0.p * 100), false));
        }
    }
}
