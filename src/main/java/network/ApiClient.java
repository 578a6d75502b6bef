package network;

import okhttp3.OkHttpClient;

/** Thin name kept for the first commit: the app's OkHttpClient. */
public class ApiClient extends z9.x_2 {
}
