// Stands in for Firebase Crashlytics' CrashlyticsReport (not served): a crash report and its charset.
package model;

import java.nio.charset.Charset;

public final class Report {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final String sdkVersion;
    public final String gmpAppId;

    public Report(String sdkVersion, String gmpAppId) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
    }
}
