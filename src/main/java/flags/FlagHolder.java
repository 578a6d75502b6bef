package flags;

/** The flag's default value, used while nothing overrides it. */
public final class FlagHolder {
    public static final Object defaults = Boolean.FALSE;
}
