package t1;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import okhttp3.OkHttpClient;

/**
 * Thin name kept for the first commit's callers: a download ANRequest as R8 left it (a priority
 * 1..4, d sequence number, q progress listener, r download listener); start() hands it to the
 * networking stand-in.
 */
public class c_2 {
    public final a_2 builder;
    public int a;
    public int d;
    public DownloadProgressListener q;
    public DownloadListener r;

    public c_2(a_2 builder) {
        this.builder = builder;
        this.a = builder.a;
    }

    public void start() {
        ANRequest request = new ANRequest.DownloadBuilder(builder.url, builder.dirPath, builder.fileName)
                .setTag(builder.c).setPriority(Priority.values()[a - 1]).setOkHttpClient(builder.i).build();
        request.setDownloadProgressListener(q);
        request.startDownload(r);
    }

    /** The download builder (c tag, a priority, i client). */
    public static class a_2 {
        public final String url;
        public final String dirPath;
        public final String fileName;
        public Object c;
        public int a = 2;
        public OkHttpClient i;

        public a_2(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
