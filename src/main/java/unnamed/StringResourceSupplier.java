/*
 * Turns a kind index into a no-argument supplier that returns the result of one of thirty
 * accessors in String4_commonMainKt. The index is fixed at construction, so each instance always
 * yields the same accessor's value, calling that accessor anew on every invoke.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String4_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier implements Function0 {
    // selects which string resource is returned
    public final int kind;

    /**
     * Valid indexes are 0 to 28 for the listed accessors; any other value, including negatives and
     * 29 or more, selects N0 through the default branch.
     */
    public StringResourceSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Callers depend on these numbers: kind 0 returns E0 and kind 1 returns h, so renumbering
        // a case changes what existing suppliers yield.
        switch (this.kind) {
            case 0:
                return String4_commonMainKt.E0();
            case 1:
                return String4_commonMainKt.h();
            case 2:
                return String4_commonMainKt.C0();
            case 3:
                return String4_commonMainKt.d();
            case 4:
                return String4_commonMainKt.L();
            case 5:
                return String4_commonMainKt.v0();
            case 6:
                return String4_commonMainKt.A();
            case 7:
                return String4_commonMainKt.B0();
            case 8:
                return String4_commonMainKt.M0();
            case 9:
                return String4_commonMainKt.w();
            case 10:
                return String4_commonMainKt.I();
            case 11:
                return String4_commonMainKt.y();
            case 12:
                return String4_commonMainKt.j();
            case 13:
                return String4_commonMainKt.J0();
            case 14:
                return String4_commonMainKt.r0();
            case 15:
                return String4_commonMainKt.r();
            case 16:
                return String4_commonMainKt.T0();
            case 17:
                return String4_commonMainKt.V0();
            case 18:
                return String4_commonMainKt.e0();
            case 19:
                return String4_commonMainKt.w0();
            case 20:
                return String4_commonMainKt.P0();
            case 21:
                return String4_commonMainKt.I0();
            case 22:
                return String4_commonMainKt.R();
            case 23:
                return String4_commonMainKt.S();
            case 24:
                return String4_commonMainKt.t();
            case 25:
                return String4_commonMainKt.n0();
            case 26:
                return String4_commonMainKt.o0();
            case 27:
                return String4_commonMainKt.t0();
            case 28:
                return String4_commonMainKt.M();
            // The default also absorbs mistaken indexes, so an out-of-range kind yields N0 rather
            // than an error.
            default:
                return String4_commonMainKt.N0();
        }
    }
}
