package v7;

import com.uber.autodispose.lifecycle.LifecycleEndedException;

/** Thin name kept for the first commit's callers: AutoDispose's LifecycleEndedException. */
public class a_2 extends LifecycleEndedException {
    public a_2(String message) {
        super(message);
    }
}
