/*
 * Supplies one generated string resource chosen by kind. Each invoke calls the matching static
 * accessor of the generated resource classes and returns its result, so the accessor runs at call
 * time, not at construction. The same instance can be invoked repeatedly and reaches the same
 * accessor every time.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String5_commonMainKt;
import de.daldaro.core.mobile.generated.resources.String6_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0 {
    /**
     * Kinds 0 to 19 read from String5_commonMainKt, and kinds 20 to 29 from String6_commonMainKt.
     */
    public final int kind;

    /**
     * Only the kind is stored, so any two suppliers with the same kind call the same accessor.
     */
    public StringSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 29 is the default branch, so any value outside 0 to 28, negative ones included,
        // returns that accessor's result as well.
        switch (this.kind) {
            case 0:
                return String5_commonMainKt.w0();
            case 1:
                return String5_commonMainKt.a0();
            case 2:
                return String5_commonMainKt.U();
            case 3:
                return String5_commonMainKt.C0();
            case 4:
                return String5_commonMainKt.m0();
            case 5:
                return String5_commonMainKt.l0();
            case 6:
                return String5_commonMainKt.R0();
            case 7:
                return String5_commonMainKt.b0();
            case 8:
                return String5_commonMainKt.Y();
            case 9:
                return String5_commonMainKt.m();
            case 10:
                return String5_commonMainKt.p();
            case 11:
                return String5_commonMainKt.y0();
            case 12:
                return String5_commonMainKt.v();
            case 13:
                return String5_commonMainKt.v0();
            case 14:
                return String5_commonMainKt.L0();
            case 15:
                return String5_commonMainKt.w();
            case 16:
                return String5_commonMainKt.C();
            case 17:
                return String5_commonMainKt.M();
            case 18:
                return String5_commonMainKt.K0();
            case 19:
                return String5_commonMainKt.F();
            case 20:
                // From this case on, the accessors come from the second generated class.
                return String6_commonMainKt.q();
            case 21:
                return String6_commonMainKt.b();
            case 22:
                return String6_commonMainKt.o();
            case 23:
                return String6_commonMainKt.f();
            case 24:
                return String6_commonMainKt.n();
            case 25:
                return String6_commonMainKt.m();
            case 26:
                return String6_commonMainKt.a();
            case 27:
                return String6_commonMainKt.p();
            case 28:
                return String6_commonMainKt.i();
            default:
                return String6_commonMainKt.j();
        }
    }
}
