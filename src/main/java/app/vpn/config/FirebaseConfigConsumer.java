/*
 * Handles a successful remote config fetch. While the retry count is 1 to 3, it fetches again with
 * one less. Otherwise it stores the Firebase CSV location and the version flag in AppConfig and
 * marks the config state Ready.
 */
package app.vpn.config;

import analytics.AnalyticManager;

import com.galnobex.proxy.vpn.R;

import java.util.Objects;

import remoteconfig.RemoteConfigValues;

import settings.AppConfig;

import sync.SyncRepository;

public final class FirebaseConfigConsumer implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final int retryCount;
    public final RemoteConfigLoader owner;
    public final RemoteConfigValues config;

    public FirebaseConfigConsumer(int retryCount, RemoteConfigLoader owner, RemoteConfigValues config) {
        this.retryCount = retryCount;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void onSuccess(Object result) {
        // Trace: a start of 3 fetches again with 2, then 1, then 0. 0 falls outside the range and
        // applies the values, so three extra fetches run. A count of 0, or of 4 and up, applies
        // the values on the first success.
        if (1 <= retryCount && retryCount < 4) {
            owner.fetchConfig(retryCount - 1);
        } else {
            String firebaseUrl = config.getString("fileVpnFirebase");
            String version = config.getString("version");
            AppConfig appConfig = owner.configApp;
            // An empty remote value falls back to the default_vpn_firebase string resource.
            if (firebaseUrl.length() == 0) {
                firebaseUrl = owner.context.getString(R.string.default_vpn_firebase);
            }
            Objects.requireNonNull(appConfig);
            appConfig.fileVpnFirebase = firebaseUrl;
            // firebaseLoaded is set only on this final branch, never on a retry.
            owner.configApp.firebaseLoaded = true;
            AppConfig updatedConfig = owner.configApp;
            // The major numbers compare as numbers ("10.0" is newer than "8.0"); the rest of an
            // 8.x version, or a version with no number, compares as a string.
            Integer major = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringBefore(version, ".", version));
            // Traces: "9.2" has major 9, so it is newer. "8.0" is not newer. "8.1" has major 8 and
            // compares greater than "8.0" as a string, so it is newer.
            boolean newVersion = major != null && major != 8 ? major > 8 : version.compareTo("8.0") > 0;
            updatedConfig.newVersion = newVersion;
            owner.analyticManager.logEvent(AnalyticManager.Event.SUCCESS_FIREBASE_CONFIG, "Successful firebase config");
            owner.syncRepo.configState().onNext(SyncRepository.State.Ready.INSTANCE);
        }
    }
}
