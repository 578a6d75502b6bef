// Stand-in for Firebase Storage's internal Util: normalize turns a gs:// or http(s) location into a Uri.
package com.google.firebase.storage.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class Util {
    public static Uri normalize(String location) throws UnsupportedEncodingException {
        return TextUtils.isEmpty(location) ? null : Uri.parse(location);
    }
}
