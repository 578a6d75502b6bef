package androidx.activity;

/** R8 outline kept for the first commit's callers: j(s) = new StringBuilder(s). */
public final class f_2 {
    public static StringBuilder j(String start) {
        return new StringBuilder(start);
    }
}
