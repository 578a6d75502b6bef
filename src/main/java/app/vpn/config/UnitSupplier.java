package app.vpn.config;

public final class UnitSupplier extends i9.f_2 implements h9.a_2 {
    /**
     * Shared instance used by load when mask bit 2 is set.
     */
    public static final UnitSupplier instance = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object b() {
        return y8.i_2.a;
    }
}
