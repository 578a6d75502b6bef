/*
 * Listens to the CSV download from the server. A failure logs, records an event and calls
 * syncVpnList with 2. A finished download publishes a completed Downloading state, records success
 * and parses the cached file.
 */
package app.vpn.config;

import analytics.AnalyticManager;

import java.io.File;

import sync.SyncRepository;
import timber.log.Timber;

public final class CsvServerCallback implements com.androidnetworking.interfaces.DownloadListener {
    public final VpnListSyncer owner;

    public CsvServerCallback(VpnListSyncer owner) {
        this.owner = owner;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError it) {
        Timber.d("Error download: " + it);
        this.owner.analyticManager.logEvent(AnalyticManager.Event.DOWNLOAD_FAILED_CSV_SERVER, "Download failed csv server");
        this.owner.syncVpnList(2);
    }

    @Override
    public void onDownloadComplete() {
        Timber.d("DOWNLOAD COMPLETE");
        this.owner.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading(0, true, 1));
        this.owner.analyticManager.logEvent(AnalyticManager.Event.DOWNLOAD_SUCCESS_CSV_SERVER, "Download success csv server");
        // The file is found by the fixed name open_vpn.csv in the cache directory, not taken from
        // the download request.
        File savedFile = new File(this.owner.context.getCacheDir().getPath() + File.separator + "open_vpn.csv");
        this.owner.parseCsv(savedFile, 1);
    }
}
