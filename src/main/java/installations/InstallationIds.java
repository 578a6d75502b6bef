package installations;

import com.google.firebase.installations.FirebaseInstallationsApi;

/** Thin name kept for the first commit's callers: FirebaseInstallationsApi. */
public interface InstallationIds extends FirebaseInstallationsApi {
}
