/*
 * A no-argument function that returns the result of one generated getter, fixed by index at
 * construction; each call to invoke calls that getter again rather than caching its value.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String4_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier10 implements Function0 {
    /**
     * Indices 0 to 28 each map to their own getter; any other value, negative or larger, maps to
     * the getter in the default branch.
     */
    public final int index;

    /**
     * No range check happens here; an out-of-range index only shows up in invoke, where it selects
     * the default getter without any error.
     */
    public StringResourceSupplier10(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The switch is the whole mapping table, so adding or renumbering a case changes which
        // getter every existing holder of that index reaches.
        switch (this.index) {
            case 0:
                return String4_commonMainKt.k0();
            case 1:
                return String4_commonMainKt.f();
            case 2:
                return String4_commonMainKt.U();
            case 3:
                return String4_commonMainKt.b();
            case 4:
                return String4_commonMainKt.L0();
            case 5:
                return String4_commonMainKt.p();
            case 6:
                return String4_commonMainKt.b0();
            case 7:
                return String4_commonMainKt.y0();
            case 8:
                return String4_commonMainKt.K();
            case 9:
                return String4_commonMainKt.m0();
            case 10:
                return String4_commonMainKt.q0();
            case 11:
                return String4_commonMainKt.h0();
            case 12:
                return String4_commonMainKt.X();
            case 13:
                return String4_commonMainKt.f0();
            case 14:
                return String4_commonMainKt.A0();
            case 15:
                return String4_commonMainKt.D();
            case 16:
                return String4_commonMainKt.x0();
            case 17:
                return String4_commonMainKt.i();
            case 18:
                return String4_commonMainKt.Y();
            case 19:
                return String4_commonMainKt.k();
            case 20:
                return String4_commonMainKt.T();
            case 21:
                return String4_commonMainKt.G();
            case 22:
                return String4_commonMainKt.F();
            case 23:
                return String4_commonMainKt.p0();
            case 24:
                return String4_commonMainKt.H0();
            case 25:
                return String4_commonMainKt.E();
            case 26:
                return String4_commonMainKt.z();
            case 27:
                return String4_commonMainKt.B();
            case 28:
                return String4_commonMainKt.q();
            default:
                return String4_commonMainKt.g();
        }
    }
}
