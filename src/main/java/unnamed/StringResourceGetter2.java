/*
 * Fetches one generated string resource: the index chosen at construction picks which generated
 * getter invoke calls. The getter's result is returned as is. Two indices read from the SDK
 * module's generated resource class, and all others read from the app's own class of the same
 * simple name.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String0_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceGetter2 implements Function0 {
    /**
     * Indices 0 to 28 map to explicit getters, and any other value falls to the default.
     */
    public final int index;

    public StringResourceGetter2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached; each invoke calls the getter again.
        switch (index) {
            case 0: {
                return String0_commonMainKt.Z();
            }
            case 1: {
                return String0_commonMainKt.p();
            }
            case 2: {
                return String0_commonMainKt.v();
            }
            case 3: {
                return String0_commonMainKt.R0();
            }
            case 4: {
                return String0_commonMainKt.T();
            }
            case 5: {
                return String0_commonMainKt.x0();
            }
            case 6: {
                return String0_commonMainKt.D();
            }
            case 7: {
                // Written with the full package because the SDK class has the same simple name as
                // the imported one.
                return de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt.f();
            }
            case 8: {
                return String0_commonMainKt.g();
            }
            case 9: {
                return String0_commonMainKt.n();
            }
            case 10: {
                return String0_commonMainKt.C();
            }
            case 11: {
                return String0_commonMainKt.o0();
            }
            case 12: {
                return String0_commonMainKt.d0();
            }
            case 13: {
                return String0_commonMainKt.P0();
            }
            case 14: {
                return String0_commonMainKt.F();
            }
            case 15: {
                return String0_commonMainKt.a0();
            }
            case 16: {
                return String0_commonMainKt.w();
            }
            case 17: {
                return String0_commonMainKt.y();
            }
            case 18: {
                return String0_commonMainKt.C0();
            }
            case 19: {
                // Index 19 is the other lookup that goes to the SDK class.
                return de.daldaro.sdk.daldaro_sdk.generated.resources.String0_commonMainKt.b();
            }
            case 20: {
                return String0_commonMainKt.N();
            }
            case 21: {
                return String0_commonMainKt.q0();
            }
            case 22: {
                return String0_commonMainKt.l();
            }
            case 23: {
                return String0_commonMainKt.J();
            }
            case 24: {
                return String0_commonMainKt.I();
            }
            case 25: {
                return String0_commonMainKt.k0();
            }
            case 26: {
                return String0_commonMainKt.e0();
            }
            case 27: {
                return String0_commonMainKt.w0();
            }
            case 28: {
                return String0_commonMainKt.q();
            }
            default: {
                // Reached by any index outside 0 to 28, negatives included.
                return String0_commonMainKt.t0();
            }
        }
    }
}
