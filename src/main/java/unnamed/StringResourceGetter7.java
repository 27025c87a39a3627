/*
 * Serves thirty generated string-resource accessors through one Function0 class: the kind given at
 * construction picks which accessor invoke calls, and nothing else is stored. Kinds 0 to 19 read
 * from String2_commonMainKt, 20 to 28 from String3_commonMainKt, and every other value, 29 or a
 * negative one alike, takes String3_commonMainKt.j.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String2_commonMainKt;
import de.daldaro.core.mobile.generated.resources.String3_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceGetter7 implements Function0 {
    /**
     * Each invoke calls the accessor again rather than caching its result.
     */
    public final int kind;

    public StringResourceGetter7(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        return switch (i) {
            // Case labels run without gaps from 0, so a kind maps by position, e.g. kind 2 returns
            // String2_commonMainKt.A and kind 19 returns String2_commonMainKt.E.
            case 0 -> String2_commonMainKt.L0();
            case 1 -> String2_commonMainKt.R0();
            case 2 -> String2_commonMainKt.A();
            case 3 -> String2_commonMainKt.I();
            case 4 -> String2_commonMainKt.h0();
            case 5 -> String2_commonMainKt.i0();
            case 6 -> String2_commonMainKt.p0();
            case 7 -> String2_commonMainKt.O();
            case 8 -> String2_commonMainKt.P0();
            case 9 -> String2_commonMainKt.t0();
            case 10 -> String2_commonMainKt.g();
            case 11 -> String2_commonMainKt.G();
            case 12 -> String2_commonMainKt.f();
            case 13 -> String2_commonMainKt.X();
            case 14 -> String2_commonMainKt.b0();
            case 15 -> String2_commonMainKt.E0();
            case 16 -> String2_commonMainKt.y0();
            case 17 -> String2_commonMainKt.L();
            case 18 -> String2_commonMainKt.d();
            case 19 -> String2_commonMainKt.E();
            // From kind 20 on, results come from String3_commonMainKt; kind 20 is w0 and kind 28
            // is H0.
            case 20 -> String3_commonMainKt.w0();
            case 21 -> String3_commonMainKt.n0();
            case 22 -> String3_commonMainKt.k0();
            case 23 -> String3_commonMainKt.x0();
            case 24 -> String3_commonMainKt.j0();
            case 25 -> String3_commonMainKt.w();
            case 26 -> String3_commonMainKt.Q();
            case 27 -> String3_commonMainKt.p0();
            case 28 -> String3_commonMainKt.H0();
            default -> String3_commonMainKt.j();
        };
    }
}
