package prefs;

/** Thin name kept for the first commit's callers: rx-preferences' Preference. */
public interface Preference<T> extends com.f2prateek.rx.preferences2.Preference<T> {
}
