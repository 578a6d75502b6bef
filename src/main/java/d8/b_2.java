package d8;

/** Thin name kept for the first commit's callers: something that can be disposed (RxJava's Disposable role). */
public interface b_2 {
    void dispose();
}
