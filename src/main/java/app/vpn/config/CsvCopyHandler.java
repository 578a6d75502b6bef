/*
 * Handles a finished Firebase Storage download of the CSV. It logs the path, publishes a
 * Downloading state built from 0, true and 1, records a success event and hands the file to
 * parseCsv with 2.
 */
package app.vpn.config;

import analytics.AnalyticManager;

import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

import sync.SyncRepository;
import timber.log.Timber;

public final class CsvCopyHandler implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final File csvFile;
    public final VpnListSyncer owner;

    public CsvCopyHandler(File csvFile, VpnListSyncer owner) {
        this.csvFile = csvFile;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        FileDownloadTask.TaskSnapshot it = (FileDownloadTask.TaskSnapshot) result;
        Timber.d("DOWNLOAD FIREBASE COMPLETE: " + csvFile.getPath());
        // This state is published before parsing starts, so observers see the download as done
        // while the file is still being read.
        owner.vpnRepo.downloadState().onNext(new SyncRepository.State.Downloading(0, true, 1));
        owner.analyticManager.logEvent(AnalyticManager.Event.DOWNLOAD_SUCCESS_CSV_FIREBASE, "Download success csv firebase");
        owner.parseCsv(csvFile, 2);
    }
}
