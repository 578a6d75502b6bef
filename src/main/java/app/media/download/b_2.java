package app.media.download;

import com.google.firebase.storage.network.NetworkRequest;

import java.util.Map;

/**
 * Thin name kept for the first commit's callers: Firebase Storage's NetworkRequest, with c the
 * HTTP method, d the query parameters and i the custom headers.
 */
public abstract class b_2 extends NetworkRequest {
    public final Map<String, String> i = requestHeaders;

    public b_2(k6.d uri, t4.d app) {
        super(uri, app);
    }

    public abstract String c();

    public Map<String, String> d() {
        return null;
    }

    @Override
    protected String getAction() {
        return c();
    }

    @Override
    protected Map<String, String> getQueryParameters() {
        return d();
    }
}
