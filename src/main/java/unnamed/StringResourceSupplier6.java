/*
 * Returns the result of one of thirty String3_commonMainKt accessors, chosen by classId. The
 * accessor runs on each invoke, not at construction, so the instance can be built early and passed
 * wherever a Kotlin Function0 is expected.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String3_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier6 implements Function0 {
    public final int classId;

    /**
     * classId is the only state and is not checked here, so any int is accepted and is only
     * resolved when invoke runs.
     */
    public StringResourceSupplier6(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 28 each map to one accessor. 29 and every other value, negative ones included,
        // fall through to J0, so an out-of-range id returns that accessor's result instead of
        // throwing.
        switch (this.classId) {
            case 0:
                return String3_commonMainKt.i();
            case 1:
                return String3_commonMainKt.v0();
            case 2:
                return String3_commonMainKt.K();
            case 3:
                return String3_commonMainKt.N0();
            case 4:
                return String3_commonMainKt.f();
            case 5:
                return String3_commonMainKt.m0();
            case 6:
                return String3_commonMainKt.x();
            case 7:
                return String3_commonMainKt.e();
            case 8:
                return String3_commonMainKt.V();
            case 9:
                return String3_commonMainKt.o0();
            case 10:
                return String3_commonMainKt.G();
            case 11:
                return String3_commonMainKt.v();
            case 12:
                return String3_commonMainKt.a();
            case 13:
                return String3_commonMainKt.t();
            case 14:
                return String3_commonMainKt.O0();
            case 15:
                return String3_commonMainKt.L();
            case 16:
                return String3_commonMainKt.B0();
            case 17:
                return String3_commonMainKt.t0();
            case 18:
                return String3_commonMainKt.c0();
            case 19:
                return String3_commonMainKt.M();
            case 20:
                return String3_commonMainKt.F0();
            case 21:
                return String3_commonMainKt.g0();
            case 22:
                return String3_commonMainKt.u0();
            case 23:
                return String3_commonMainKt.r0();
            case 24:
                return String3_commonMainKt.U0();
            case 25:
                return String3_commonMainKt.q();
            case 26:
                return String3_commonMainKt.S();
            case 27:
                return String3_commonMainKt.B();
            case 28:
                return String3_commonMainKt.D0();
            default:
                return String3_commonMainKt.J0();
        }
    }
}
