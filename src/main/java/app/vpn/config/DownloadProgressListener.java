package app.vpn.config;

import sync.SyncRepository;
import timber.log.Timber;

public final class DownloadProgressListener implements io.reactivex.functions.Consumer<Object>, com.androidnetworking.interfaces.DownloadProgressListener {
    public final VpnListSyncer owner;

    public DownloadProgressListener(VpnListSyncer vpnSyncer1) {
        this.owner = vpnSyncer1;
    }

    @Override
    public void onProgress(long written, long total) {
        VpnListSyncer vpnSyncer1 = this.owner;
        Timber.d("Download Progress: " + written + " --- " + total);
        // Percent of total: 250,000 of 1,000,000 gives 25. An unknown total counts as 1,000,000
        // bytes.
        vpnSyncer1.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading((int) (((float) written / (float) (total > 0 ? total : 1000000)) * 100), false));
    }

    @Override
    public void accept(Object value) {
        VpnListSyncer vpnSyncer1 = this.owner;
        Long it = (Long) value;
        vpnSyncer1.syncVpnList(1);
    }
}
