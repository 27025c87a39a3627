/*
 * Maps an integer id to one of thirty generated string-resource getters and returns whatever that
 * getter yields when the function is invoked. The id is fixed at construction, so an instance
 * always resolves to the same getter. The getter is called again on every invoke rather than
 * having its result kept.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String1_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceGetter5 implements Function0 {

    /**
     * Ids 0 to 28 each have their own case. Every other value, including 29, negatives and
     * anything larger, reaches the default.
     */
    public final int id;

    public StringResourceGetter5(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case numbers are the mapping callers depend on. For example, id 7 calls Q() and id 8
        // calls e0(), so renumbering a case changes which resource every caller using that id
        // receives.
        switch (this.id) {
            case 0:
                return String1_commonMainKt.g();
            case 1:
                return String1_commonMainKt.d();
            case 2:
                return String1_commonMainKt.J0();
            case 3:
                return String1_commonMainKt.d0();
            case 4:
                return String1_commonMainKt.D0();
            case 5:
                return String1_commonMainKt.F0();
            case 6:
                return String1_commonMainKt.E0();
            case 7:
                return String1_commonMainKt.Q();
            case 8:
                return String1_commonMainKt.e0();
            case 9:
                return String1_commonMainKt.N0();
            case 10:
                return String1_commonMainKt.X();
            case 11:
                return String1_commonMainKt.K0();
            case 12:
                return String1_commonMainKt.p();
            case 13:
                return String1_commonMainKt.M();
            case 14:
                return String1_commonMainKt.M0();
            case 15:
                return String1_commonMainKt.D();
            case 16:
                return String1_commonMainKt.u();
            case 17:
                return String1_commonMainKt.w();
            case 18:
                return String1_commonMainKt.s();
            case 19:
                return String1_commonMainKt.P();
            case 20:
                return String1_commonMainKt.G0();
            case 21:
                return String1_commonMainKt.R0();
            case 22:
                return String1_commonMainKt.N();
            case 23:
                return String1_commonMainKt.B();
            case 24:
                return String1_commonMainKt.T();
            case 25:
                return String1_commonMainKt.l0();
            case 26:
                return String1_commonMainKt.f();
            case 27:
                return String1_commonMainKt.m0();
            case 28:
                return String1_commonMainKt.I0();
            default:
                // Any id outside 0 to 28 lands here, so an unexpected id yields this resource
                // rather than throwing.
                return String1_commonMainKt.I();
        }
    }
}
