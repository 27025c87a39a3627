/*
 * Wraps a fixed selector in a no-argument function so the value is looked up only when invoke
 * runs, and again on each call since nothing is cached. Two classes share the name
 * String0_commonMainKt: the import binds the short name to one, and cases 1, 13 and 25 name the
 * other package in full.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String0_commonMainKt;

import kotlin.jvm.functions.Function0;

// Returns the string resource chosen by selector.
public final class StringResourceDispatcher implements Function0 {
    /**
     * 0 through 28 each pick one case; any other value, negative ones included, falls to the
     * default.
     */
    public final int selector;

    /**
     * The selector is fixed here; invoke never changes it.
     */
    public StringResourceDispatcher(int selector) {
        this.selector = selector;
    }

    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return String0_commonMainKt.h();
            // Calls h of the other String0_commonMainKt, the same letter as case 0 but a different
            // class.
            case 1:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt.h();
            case 2:
                return String0_commonMainKt.a();
            case 3:
                return String0_commonMainKt.X();
            case 4:
                return String0_commonMainKt.I0();
            case 5:
                return String0_commonMainKt.E();
            case 6:
                return String0_commonMainKt.l0();
            case 7:
                return String0_commonMainKt.b();
            case 8:
                return String0_commonMainKt.N0();
            case 9:
                return String0_commonMainKt.L0();
            case 10:
                return String0_commonMainKt.W();
            case 11:
                return String0_commonMainKt.S0();
            case 12:
                return String0_commonMainKt.j();
            case 13:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt.g();
            case 14:
                return String0_commonMainKt.u();
            case 15:
                return String0_commonMainKt.B();
            case 16:
                return String0_commonMainKt.B0();
            case 17:
                return String0_commonMainKt.k();
            case 18:
                return String0_commonMainKt.c();
            case 19:
                return String0_commonMainKt.j0();
            case 20:
                return String0_commonMainKt.v0();
            case 21:
                return String0_commonMainKt.K();
            case 22:
                return String0_commonMainKt.A0();
            case 23:
                return String0_commonMainKt.T0();
            case 24:
                return String0_commonMainKt.f();
            case 25:
                return de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt.d();
            case 26:
                return String0_commonMainKt.J0();
            case 27:
                return String0_commonMainKt.R();
            case 28:
                return String0_commonMainKt.y0();
            // Reached by 29 and by every selector outside 0 to 28, so an out-of-range value
            // returns e() rather than failing.
            default:
                return String0_commonMainKt.e();
        }
    }
}
