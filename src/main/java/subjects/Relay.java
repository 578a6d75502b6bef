package subjects;

import io.reactivex.subjects.Subject;

/** Passes items on to a subject under the first commit's name for onNext, e(x). */
public final class Relay<T> {
    public final Subject<T> subject;

    public Relay(Subject<T> subject) {
        this.subject = subject;
    }

    public void e(T item) {
        subject.onNext(item);
    }
}
