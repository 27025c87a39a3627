/*
 * Supplies one of thirty generated string resource accessors, chosen by the index fixed at
 * construction. Each invoke calls the matching accessor on String4_commonMainKt afresh and returns
 * its result. This lets one class serve many lazy string suppliers that differ only in index.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String4_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier9 implements Function0 {
    /**
     * Distinct cases cover 0 to 28; any other value, negative ones included, falls through to the
     * default.
     */
    public final int index;

    public StringResourceSupplier9(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Callers rely on this index-to-accessor pairing, so reordering the cases changes which
        // string every existing index returns.
        switch (this.index) {
            case 0:
                return String4_commonMainKt.P();
            case 1:
                return String4_commonMainKt.O();
            case 2:
                return String4_commonMainKt.s0();
            case 3:
                return String4_commonMainKt.D0();
            case 4:
                return String4_commonMainKt.S0();
            case 5:
                return String4_commonMainKt.F0();
            case 6:
                return String4_commonMainKt.d0();
            case 7:
                return String4_commonMainKt.l();
            case 8:
                return String4_commonMainKt.v();
            case 9:
                return String4_commonMainKt.c();
            case 10:
                return String4_commonMainKt.J();
            case 11:
                return String4_commonMainKt.Q();
            case 12:
                return String4_commonMainKt.R0();
            case 13:
                return String4_commonMainKt.l0();
            case 14:
                return String4_commonMainKt.U0();
            case 15:
                return String4_commonMainKt.n();
            case 16:
                return String4_commonMainKt.O0();
            case 17:
                return String4_commonMainKt.e();
            case 18:
                return String4_commonMainKt.j0();
            case 19:
                return String4_commonMainKt.V();
            case 20:
                return String4_commonMainKt.u0();
            case 21:
                return String4_commonMainKt.a();
            case 22:
                return String4_commonMainKt.a0();
            case 23:
                return String4_commonMainKt.c0();
            case 24:
                return String4_commonMainKt.Q0();
            case 25:
                return String4_commonMainKt.C();
            case 26:
                return String4_commonMainKt.i0();
            case 27:
                return String4_commonMainKt.H();
            case 28:
                return String4_commonMainKt.G0();
            // Serves as the thirtieth entry and also catches every index outside 0 to 28, so a bad
            // index returns this string rather than failing.
            default:
                return String4_commonMainKt.Z();
        }
    }
}
