/*
 * Holds three floats and a selector. On invoke it passes the floats in order to one of three
 * Compose Material 3 functions: classId 0 and 1 pick two AppBarKt functions, and any other value
 * picks FloatingToolbarKt.m.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.FloatingToolbarKt;

import kotlin.jvm.functions.Function0;

public final class FloatFunction0 implements Function0 {
    public final int classId;
    public final float first;
    public final float second;
    public final float third;

    /**
     * The selector comes last, and the floats keep their argument order.
     */
    public FloatFunction0(float f, float f2, float f3, int i) {
        this.classId = i;
        this.first = f;
        this.second = f2;
        this.third = f3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return AppBarKt.u(this.first, this.second, this.third);
            case 1:
                return AppBarKt.e(this.first, this.second, this.third);
            default:
                return FloatingToolbarKt.m(this.first, this.second, this.third);
        }
    }
}
