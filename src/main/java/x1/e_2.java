package x1;

/** Thin name kept for the first commit's callers: InternalRunnable, starting the request through the stand-in. */
public final class e_2 implements Runnable {
    public final t1.c_2 request;

    public e_2(t1.c_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        b_2.a().a.remove(request);
        request.start();
    }
}
