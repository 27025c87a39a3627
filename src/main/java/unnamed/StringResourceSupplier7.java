/*
 * Supplies one generated string resource, chosen by a fixed index, as a Kotlin no-argument
 * function. invoke passes the index to dispatchInvoke, which maps each of 0 to 28 to its own
 * String3_commonMainKt accessor and every other value to Z.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String3_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier7 implements Function0 {
    /**
     * Fixed at construction, so an instance always yields the resource for the same index.
     */
    public final int index;

    public StringResourceSupplier7(int i) {
        this.index = i;
    }

    /**
     * Depends only on the index, not on instance state. For example, 5 gives Q0, while 29, 100 and
     * -1 all fall to the default Z, so an out-of-range index yields that resource instead of
     * failing.
     */
    private static Object dispatchInvoke(int i) {
        switch (i) {
            case 0:
                return String3_commonMainKt.A();
            case 1:
                return String3_commonMainKt.s0();
            case 2:
                return String3_commonMainKt.r();
            case 3:
                return String3_commonMainKt.Y();
            case 4:
                return String3_commonMainKt.z0();
            case 5:
                return String3_commonMainKt.Q0();
            case 6:
                return String3_commonMainKt.l();
            case 7:
                return String3_commonMainKt.u();
            case 8:
                return String3_commonMainKt.H();
            case 9:
                return String3_commonMainKt.J();
            case 10:
                return String3_commonMainKt.d();
            case 11:
                return String3_commonMainKt.s();
            case 12:
                return String3_commonMainKt.U();
            case 13:
                return String3_commonMainKt.p();
            case 14:
                return String3_commonMainKt.b0();
            case 15:
                return String3_commonMainKt.K0();
            case 16:
                return String3_commonMainKt.S0();
            case 17:
                return String3_commonMainKt.k();
            case 18:
                return String3_commonMainKt.o();
            case 19:
                return String3_commonMainKt.C();
            case 20:
                return String3_commonMainKt.m();
            case 21:
                return String3_commonMainKt.T0();
            case 22:
                return String3_commonMainKt.I();
            case 23:
                return String3_commonMainKt.E();
            case 24:
                return String3_commonMainKt.V0();
            case 25:
                return String3_commonMainKt.y();
            case 26:
                return String3_commonMainKt.G0();
            case 27:
                return String3_commonMainKt.h0();
            case 28:
                return String3_commonMainKt.g();
            default:
                return String3_commonMainKt.Z();
        }
    }

    @Override
    public final Object invoke() {
        // Calls the accessor again on each invoke; the result is not stored.
        return dispatchInvoke(this.index);
    }
}
