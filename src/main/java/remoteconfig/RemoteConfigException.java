/*
 * Base exception for this package: a FirebaseException built from a non-null message and,
 * optionally, a non-null cause.
 */
package remoteconfig;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class RemoteConfigException extends FirebaseException {
    public RemoteConfigException(@NonNull String message) {
        super(message);
    }

    public RemoteConfigException(@NonNull String message, @NonNull Throwable cause) {
    super(message, cause);
  }
}
