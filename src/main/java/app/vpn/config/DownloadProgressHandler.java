/*
 * Turns Firebase Storage progress snapshots into Downloading states on the VPN repository, always
 * with false as the second argument.
 */
package app.vpn.config;

import com.google.firebase.storage.FileDownloadTask;

import sync.SyncRepository;
import timber.log.Timber;

public final class DownloadProgressHandler implements com.google.firebase.storage.OnProgressListener<Object> {
    public final VpnListSyncer owner;

    public DownloadProgressHandler(VpnListSyncer owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(Object obj) {
        FileDownloadTask.TaskSnapshot it = (FileDownloadTask.TaskSnapshot) obj;
        Timber.d("Download Progress: " + it.getBytesTransferred() + " --- " + it.getTotalByteCount());

        // With a total of -1 (unknown) a fixed 10 percent is shown; otherwise bytes over total,
        // so 512 of 2048 gives 25.
        if (it.getTotalByteCount() == -1L) {
            // The fixed 10 does not grow as bytes arrive, so with an unknown total the bar stays
            // put until the download ends.
            owner.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading(10, false));
        } else {
            // Float division keeps the fraction and the int cast truncates, so 1023 of 2048 gives
            // 49.
            owner.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading(
                    (int) ((float) it.getBytesTransferred() / it.getTotalByteCount() * 100), false));
        }
    }
}
