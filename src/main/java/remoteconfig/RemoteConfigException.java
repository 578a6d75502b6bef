package remoteconfig;

import androidx.annotation.NonNull;

import core.AppException;

/**
 * Base type for the remote config exceptions in this package.
 */
public class RemoteConfigException extends AppException {
    public RemoteConfigException(@NonNull String message) {
        super(message);
    }

    public RemoteConfigException(@NonNull String message, @NonNull Throwable cause) {
    super(message, cause);
  }
}
