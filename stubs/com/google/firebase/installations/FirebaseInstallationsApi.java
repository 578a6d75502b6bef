// Stand-in for Firebase Installations' FirebaseInstallationsApi: remote config holds one; nothing here calls it.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
