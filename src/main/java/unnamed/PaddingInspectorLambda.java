/*
 * Function1 that feeds four captured padding values, in start, top, end, bottom order, together
 * with an InspectorInfo to PaddingKt.b when classId is 0 or PaddingKt.c otherwise, returning that
 * call's result.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.functions.Function1;

public final class PaddingInspectorLambda implements Function1 {
    public final int classId;
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * classId is the fifth argument; the four floats are stored as passed, with no check on sign
     * or NaN.
     */
    public PaddingInspectorLambda(float f, float f2, float f3, float f4, int i) {
        this.classId = i;
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InspectorInfo inspectorInfo = (InspectorInfo) obj;
        switch (this.classId) {
            case 0:
                return PaddingKt.b(this.start, this.top, this.end, this.bottom, inspectorInfo);
            default:
                return PaddingKt.c(this.start, this.top, this.end, this.bottom, inspectorInfo);
        }
    }
}
