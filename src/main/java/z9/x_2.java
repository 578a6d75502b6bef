package z9;

import okhttp3.OkHttpClient;

/** Thin name kept for the first commit's callers: OkHttpClient (network.ApiClient is one). */
public class x_2 extends OkHttpClient {
}
