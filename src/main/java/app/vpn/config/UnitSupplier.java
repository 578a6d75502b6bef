/*
 * Stateless Function0 that does nothing and returns Unit. load uses the shared instance as its
 * default completion action.
 */
package app.vpn.config;

public final class UnitSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitSupplier instance = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
