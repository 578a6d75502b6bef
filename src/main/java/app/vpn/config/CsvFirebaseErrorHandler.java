/*
 * Reacts to a failed Firebase Storage CSV download by logging the error, recording a failure event
 * and asking the owner to sync the VPN list again with 3.
 */
package app.vpn.config;

import analytics.AnalyticManager;
import timber.log.Timber;

public final class CsvFirebaseErrorHandler implements com.google.android.gms.tasks.OnFailureListener {
    public final VpnListSyncer owner;

    public CsvFirebaseErrorHandler(VpnListSyncer owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception error) {
        Timber.d("Error download firebase: " + error);
        owner.analyticManager.logEvent(AnalyticManager.Event.DOWNLOAD_FAILED_CSV_FIREBASE, "Download failed csv firebase");
        owner.syncVpnList(3);
    }
}
