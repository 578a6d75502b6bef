package k6;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/** Thin name kept for the first commit's callers: Storage's Util.normalize (c), a location as a Uri. */
public final class e_2 {
    public static Uri c(String location) throws UnsupportedEncodingException {
        return TextUtils.isEmpty(location) ? null : Uri.parse(location);
    }
}
