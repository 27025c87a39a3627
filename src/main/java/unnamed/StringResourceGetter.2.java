/*
 * Returns one of thirty values from generated resource accessors, picked by the index set at
 * construction, so a Function0 can put off the lookup until it is invoked. Each call runs the
 * accessor again; nothing is cached here.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String0_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceGetter implements Function0 {
    /**
     * Fixed per instance; values 0 to 28 select a specific accessor, and all others, including
     * negatives, fall to the default.
     */
    public final int index;

    public StringResourceGetter(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Most cases read the imported accessor class. Cases 7 and 19 call the class with
                // the same simple name in the SDK's generated resources package, which must be
                // written with its full package because the import already holds that name.
                return String0_commonMainKt.Q0();
            case 1:
                return String0_commonMainKt.f0();
            case 2:
                return String0_commonMainKt.t();
            case 3:
                return String0_commonMainKt.S();
            case 4:
                return String0_commonMainKt.s();
            case 5:
                return String0_commonMainKt.r();
            case 6:
                return String0_commonMainKt.V();
            case 7:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt.c();
            case 8:
                return String0_commonMainKt.d();
            case 9:
                return String0_commonMainKt.A();
            case 10:
                return String0_commonMainKt.n0();
            case 11:
                return String0_commonMainKt.m();
            case 12:
                return String0_commonMainKt.z();
            case 13:
                return String0_commonMainKt.g0();
            case 14:
                return String0_commonMainKt.Y();
            case 15:
                return String0_commonMainKt.o();
            case 16:
                return String0_commonMainKt.p0();
            case 17:
                return String0_commonMainKt.H0();
            case 18:
                return String0_commonMainKt.z0();
            case 19:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt.k();
            case 20:
                return String0_commonMainKt.Q();
            case 21:
                return String0_commonMainKt.h0();
            case 22:
                return String0_commonMainKt.P();
            case 23:
                return String0_commonMainKt.O0();
            case 24:
                return String0_commonMainKt.b0();
            case 25:
                return String0_commonMainKt.x();
            case 26:
                return String0_commonMainKt.G0();
            case 27:
                return String0_commonMainKt.F0();
            case 28:
                return String0_commonMainKt.M0();
            // Index 29, and any value not matched above, returns the result of the accessor i.
            default:
                return String0_commonMainKt.i();
        }
    }
}
