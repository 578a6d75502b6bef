package app.vpn.config;

import timber.log.Timber;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

import sync.SyncRepository;

public final class DownloadProgressHandler implements OnProgressListener {
    public final VpnListSyncer owner;

    public DownloadProgressHandler(VpnListSyncer vpnSyncer1) {
        this.owner = vpnSyncer1;
    }

    @Override
    public final void onProgress(Object obj) {
        VpnListSyncer vpnSyncer1 = this.owner;
        FileDownloadTask.TaskSnapshot it = (FileDownloadTask.TaskSnapshot) obj;
        Timber.d("Download Progress: " + it.getBytesTransferred() + " --- " + it.getTotalByteCount());

        // With 0 bytes and a total of -1 a fixed 10 percent is shown; otherwise bytes over total,
        // so 512 of 2048 gives 25.
        if (it.getBytesTransferred() == 0L && it.getTotalByteCount() == -1L) {
            vpnSyncer1.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading(10, false));
        } else {
            vpnSyncer1.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading(
                    (int) ((float) it.getBytesTransferred() / it.getTotalByteCount() * 100), false));
        }
    }
}
