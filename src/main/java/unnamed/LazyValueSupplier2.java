/*
 * Function0 that, each time it is invoked, returns the value of one parameterless static call
 * chosen by the index fixed at construction. Nothing is cached here, so repeated invocations call
 * the target again.
 */
package unnamed;

import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import de.daldaro.core.mobile.ui.E2ECompositionLocalKt;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog;
import de.daldaro.sdk.daldaro_sdk.generated.resources.Drawable0_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier2 implements Function0<Object> {
    public final int index;

    /**
     * The index is not range-checked; any value outside 0 to 28 reaches the default branch.
     */
    public LazyValueSupplier2(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            // Indexes 0 to 6 go to DragGestureDetectorKt.
            case 0:
                return DragGestureDetectorKt.l();
            case 1:
                return DragGestureDetectorKt.d();
            case 2:
                return DragGestureDetectorKt.s();
            case 3:
                return DragGestureDetectorKt.f();
            case 4:
                return DragGestureDetectorKt.e();
            case 5:
                return DragGestureDetectorKt.h();
            case 6:
                return DragGestureDetectorKt.a();
            // Index 7 uses the Drawable0_commonMainKt imported from the sdk resources package.
            // Indexes 8 to 22 use the same-named class in the core mobile resources package,
            // written fully qualified because Java allows only one import per simple name.
            case 7:
                return Drawable0_commonMainKt.a();
            case 8:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.k();
            case 9:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.g();
            case 10:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.h();
            case 11:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.n();
            case 12:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.a();
            case 13:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.i();
            case 14:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.l();
            case 15:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.d();
            case 16:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.e();
            case 17:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.j();
            case 18:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.f();
            case 19:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.o();
            case 20:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.m();
            case 21:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.b();
            case 22:
                return de.daldaro.core.mobile.generated.resources.Drawable0_commonMainKt.c();
            // Index 23 goes to DrawablePainterKt, and 24 to 26 go to
            // DynamicRangeFormatComboRegistry.
            case 23:
                return DrawablePainterKt.a();
            case 24:
                return DynamicRangeFormatComboRegistry.e();
            case 25:
                return DynamicRangeFormatComboRegistry.g();
            case 26:
                return DynamicRangeFormatComboRegistry.j();
            // Index 27 goes to E2ECompositionLocalKt and 28 to ElevatorDefectCatalog.
            case 27:
                return E2ECompositionLocalKt.a();
            case 28:
                return ElevatorDefectCatalog.a();
            // The default goes to the nested Defect class, so a negative or too-large index
            // returns its value instead of failing.
            default:
                return ElevatorDefectCatalog.Defect.a();
        }
    }
}
