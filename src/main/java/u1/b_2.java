package u1;

/** Thin name kept for the first commit's callers: the networking Core, holding its executor supplier (a). */
public final class b_2 {
    private static final b_2 instance = new b_2();
    public final Object a = new c_2();

    public static b_2 a() {
        return instance;
    }
}
