package d2;

import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Thin name kept for the first commit's callers: an rx preference, read as a() and written as
 * b(v) as well as by Preference's own names.
 */
public final class e_2<T> implements Preference<T> {
    public final Preference<T> preference;

    public e_2(Preference<T> preference) {
        this.preference = preference;
    }

    public T a() {
        return preference.get();
    }

    public void b(T value) {
        preference.set(value);
    }

    @Override
    public String key() {
        return preference.key();
    }

    @Override
    public T defaultValue() {
        return preference.defaultValue();
    }

    @Override
    public T get() {
        return preference.get();
    }

    @Override
    public void set(T value) {
        preference.set(value);
    }

    @Override
    public boolean isSet() {
        return preference.isSet();
    }

    @Override
    public void delete() {
        preference.delete();
    }

    @Override
    public Observable<T> asObservable() {
        return preference.asObservable();
    }

    @Override
    public Consumer<? super T> asConsumer() {
        return preference.asConsumer();
    }
}
