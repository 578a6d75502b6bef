package app.vpn.config;

import analytics.AnalyticManager;

import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

import sync.SyncRepository;
import timber.log.Timber;

public final class CsvCopyHandler implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final File csvFile;
    public final VpnListSyncer owner;

    public CsvCopyHandler(File csvFile, VpnListSyncer vpnSyncer1) {
        this.csvFile = csvFile;
        this.owner = vpnSyncer1;
    }

    @Override
    public final void onSuccess(Object result) {
        File csvFile = this.csvFile;
        VpnListSyncer vpnSyncer1 = this.owner;
        FileDownloadTask.TaskSnapshot it = (FileDownloadTask.TaskSnapshot) result;
        Timber.d("DOWNLOAD FIREBASE COMPLETE: " + csvFile.getPath());
        // Reports the download finished before parsing; parseCsv gets 2 here, while
        // CsvServerCallback passes 1 for its file.
        vpnSyncer1.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading(0, true, 1));
        vpnSyncer1.analyticManager.logEvent(AnalyticManager.Event.DOWNLOAD_SUCCESS_CSV_FIREBASE, "Download success csv firebase");
        vpnSyncer1.parseCsv(csvFile, 2);
    }
}
