/*
 * Serves two roles for the VPN list. As an Rx Consumer, it calls syncVpnList with 1 for each item
 * it receives. As a network download listener, it publishes percent progress.
 */
package app.vpn.config;

import sync.SyncRepository;
import timber.log.Timber;

public final class DownloadProgressListener implements io.reactivex.functions.Consumer<Object>, com.androidnetworking.interfaces.DownloadProgressListener {
    public final VpnListSyncer owner;

    public DownloadProgressListener(VpnListSyncer owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long written, long total) {
        Timber.d("Download Progress: " + written + " --- " + total);
        // Percent of total: 250,000 of 1,000,000 gives 25. An unknown total counts as 1,000,000
        // bytes.
        owner.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading((int) (((float) written / (float) (total > 0 ? total : 1000000)) * 100), false));
    }

    @Override
    public void accept(Object value) {
        Long it = (Long) value;
        // The received value is only cast, never read, so every item triggers the same sync.
        owner.syncVpnList(1);
    }
}
