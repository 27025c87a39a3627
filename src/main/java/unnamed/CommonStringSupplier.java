/*
 * Supplies one common string resource on demand. The kind chosen at construction decides which
 * accessor of String1_commonMainKt or String2_commonMainKt invoke() calls, so one class can stand
 * in for many no-argument lambdas. Kinds 0 to 9 read from String1_commonMainKt and kinds 10 to 28
 * from String2_commonMainKt. Any other value falls through to String2_commonMainKt.q().
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String1_commonMainKt;
import de.daldaro.core.mobile.generated.resources.String2_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class CommonStringSupplier implements Function0 {
    /**
     * Selector fixed at construction; the field is final, so a given instance always calls the
     * same accessor.
     */
    public final int kind;

    public CommonStringSupplier(int i) {
        this.kind = i;
    }

    /**
     * The accessor runs again on every invocation and nothing is cached, so the result is whatever
     * that accessor returns at call time.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return String1_commonMainKt.n();
            case 1:
                return String1_commonMainKt.A0();
            case 2:
                return String1_commonMainKt.a();
            case 3:
                return String1_commonMainKt.x();
            case 4:
                return String1_commonMainKt.C();
            case 5:
                return String1_commonMainKt.z0();
            case 6:
                return String1_commonMainKt.S0();
            case 7:
                return String1_commonMainKt.v();
            case 8:
                return String1_commonMainKt.f0();
            case 9:
                return String1_commonMainKt.b0();
            case 10:
                return String2_commonMainKt.q0();
            case 11:
                return String2_commonMainKt.I0();
            case 12:
                return String2_commonMainKt.p();
            case 13:
                return String2_commonMainKt.P();
            case 14:
                return String2_commonMainKt.v();
            case 15:
                return String2_commonMainKt.D0();
            case 16:
                return String2_commonMainKt.K0();
            case 17:
                return String2_commonMainKt.m0();
            case 18:
                return String2_commonMainKt.B0();
            case 19:
                return String2_commonMainKt.w();
            case 20:
                return String2_commonMainKt.x0();
            case 21:
                return String2_commonMainKt.M0();
            case 22:
                return String2_commonMainKt.h();
            case 23:
                return String2_commonMainKt.G0();
            case 24:
                return String2_commonMainKt.B();
            case 25:
                return String2_commonMainKt.l0();
            case 26:
                return String2_commonMainKt.e0();
            case 27:
                return String2_commonMainKt.o0();
            case 28:
                return String2_commonMainKt.T0();
            // Covers kind 29 and every value outside 0..28, including negatives, so invoke never
            // fails on an unexpected kind; kind 42 and kind -1 both yield
            // String2_commonMainKt.q().
            default:
                return String2_commonMainKt.q();
        }
    }
}
