package d2;

import com.f2prateek.rx.preferences2.Preference;

/** Thin name kept for the first commit's callers: rx-preferences' Preference. */
public interface d<T> extends Preference<T> {
}
