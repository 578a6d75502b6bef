package r3;

import com.google.android.gms.tasks.OnSuccessListener;

/** Thin name kept for the first commit's callers: the Task API's OnSuccessListener, called as d(result). */
public interface e_2 extends OnSuccessListener<Object> {
    void d(Object result);

    @Override
    default void onSuccess(Object result) {
        d(result);
    }
}
