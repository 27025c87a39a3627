/*
 * Returns one generated string resource, chosen by the index fixed at construction, each time it
 * is invoked without arguments. Indices 0 to 9 read from String4_commonMainKt, 10 to 28 read from
 * String5_commonMainKt, and any other index, including negatives and values above 28, falls
 * through to String5_commonMainKt.K.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String4_commonMainKt;
import de.daldaro.core.mobile.generated.resources.String5_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier2 implements Function0 {
    /**
     * Fixed at construction and read on every invoke, so a given instance always returns the same
     * accessor's result.
     */
    public final int variant;

    public StringResourceSupplier2(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached: each call reaches the accessor again, so the returned object comes
        // from that accessor each time.
        switch (this.variant) {
            case 0:
                return String4_commonMainKt.u();
            case 1:
                return String4_commonMainKt.N();
            case 2:
                return String4_commonMainKt.z0();
            case 3:
                return String4_commonMainKt.s();
            case 4:
                return String4_commonMainKt.x();
            case 5:
                return String4_commonMainKt.K0();
            case 6:
                return String4_commonMainKt.g0();
            case 7:
                return String4_commonMainKt.W();
            case 8:
                return String4_commonMainKt.o();
            case 9:
                return String4_commonMainKt.m();
            // From index 10 onward, the accessors come from the second generated class.
            case 10:
                return String5_commonMainKt.U0();
            case 11:
                return String5_commonMainKt.x0();
            case 12:
                return String5_commonMainKt.x();
            case 13:
                return String5_commonMainKt.J0();
            case 14:
                return String5_commonMainKt.H0();
            case 15:
                return String5_commonMainKt.g();
            case 16:
                return String5_commonMainKt.O0();
            case 17:
                return String5_commonMainKt.f0();
            case 18:
                return String5_commonMainKt.E();
            case 19:
                return String5_commonMainKt.g0();
            case 20:
                return String5_commonMainKt.q0();
            case 21:
                return String5_commonMainKt.o0();
            case 22:
                return String5_commonMainKt.J();
            case 23:
                return String5_commonMainKt.T0();
            case 24:
                return String5_commonMainKt.q();
            case 25:
                return String5_commonMainKt.R();
            case 26:
                return String5_commonMainKt.n0();
            case 27:
                return String5_commonMainKt.E0();
            case 28:
                return String5_commonMainKt.L();
            // Covers every index outside 0 to 28, so an out-of-range index returns this resource
            // instead of throwing.
            default:
                return String5_commonMainKt.K();
        }
    }
}
