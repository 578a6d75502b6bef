package core;

import com.google.firebase.FirebaseException;

/** Thin name kept for the first commit's callers: FirebaseException. */
public class AppException extends FirebaseException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
