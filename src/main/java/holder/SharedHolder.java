package holder;

/** The holder MiscUtils shares; nothing is stored in it yet. */
public final class SharedHolder {
}
