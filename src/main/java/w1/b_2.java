package w1;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

/** Thin name kept for the first commit's callers: DownloadListener (b = complete, a = error). */
public interface b_2 extends DownloadListener {
    void a(v1.a_2 error);

    void b();

    @Override
    default void onDownloadComplete() {
        b();
    }

    @Override
    default void onError(ANError error) {
        a(new v1.a_2(error));
    }
}
