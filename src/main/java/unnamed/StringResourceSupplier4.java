/*
 * Maps an index fixed at construction to one of thirty String1_commonMainKt accessors and returns
 * that accessor's result each time invoke runs. Nothing is cached here, so every call goes to the
 * accessor again.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String1_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier4 implements Function0 {
    /**
     * Cases 0 to 28 each select their own accessor; any other value, negatives included, selects
     * s0.
     */
    public final /* synthetic */ int $switch;

    /**
     * No range check is made: an out-of-range index is accepted and resolves through the default.
     */
    public /* synthetic */ StringResourceSupplier4(int i) {
        this.$switch = i;
    }

    @Override
    public final Object invoke() {
        // Example: index 5 returns t0(), index 13 returns J(), and index 29 or -1 returns s0().
        switch (this.$switch) {
            case 0:
                return String1_commonMainKt.j0();
            case 1:
                return String1_commonMainKt.a0();
            case 2:
                return String1_commonMainKt.o();
            case 3:
                return String1_commonMainKt.O0();
            case 4:
                return String1_commonMainKt.t();
            case 5:
                return String1_commonMainKt.t0();
            case 6:
                return String1_commonMainKt.z();
            case 7:
                return String1_commonMainKt.u0();
            case 8:
                return String1_commonMainKt.V0();
            case 9:
                return String1_commonMainKt.r0();
            case 10:
                return String1_commonMainKt.k0();
            case 11:
                return String1_commonMainKt.B0();
            case 12:
                return String1_commonMainKt.i0();
            case 13:
                return String1_commonMainKt.J();
            case 14:
                return String1_commonMainKt.e();
            case 15:
                return String1_commonMainKt.T0();
            case 16:
                return String1_commonMainKt.j();
            case 17:
                return String1_commonMainKt.n0();
            case 18:
                return String1_commonMainKt.C0();
            case 19:
                return String1_commonMainKt.y();
            case 20:
                return String1_commonMainKt.w0();
            case 21:
                return String1_commonMainKt.L0();
            case 22:
                return String1_commonMainKt.K();
            case 23:
                return String1_commonMainKt.b();
            case 24:
                return String1_commonMainKt.g0();
            case 25:
                return String1_commonMainKt.k();
            case 26:
                return String1_commonMainKt.H0();
            case 27:
                return String1_commonMainKt.G();
            case 28:
                return String1_commonMainKt.x0();
            default:
                return String1_commonMainKt.s0();
        }
    }
}
