package v1;

import com.androidnetworking.error.ANError;

/** Thin name kept for the first commit's callers: Fast-Android-Networking's ANError. */
public class a_2 extends ANError {
    public a_2(ANError error) {
        super(error.getMessage(), error.getCause());
    }
}
