/*
 * A three-argument layout lambda that forwards a MeasureScope, Measurable and Constraints to one
 * of two HorizontalCenterOptically helpers, preceded by two stored floats and a shape. Variant 0
 * needs the shape to be a CornerBasedShape; any other variant needs a
 * ShapeWithHorizontalCenterOptically.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.ShapeWithHorizontalCenterOptically;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class HorizontalCenterShapeInvoker implements Function3 {
    public final int variant;
    public final float leadingOffset;
    public final float trailingOffset;
    /**
     * Declared as a general Shape, so the constructor accepts any shape. A mismatch with variant
     * only appears as a ClassCastException when invoke runs.
     */
    public final Shape shape;

    public HorizontalCenterShapeInvoker(float leadingAlignmentLinePosition, float trailingAlignmentLinePosition, Shape shape, int variant) {
        this.variant = variant;
        this.leadingOffset = leadingAlignmentLinePosition;
        this.trailingOffset = trailingAlignmentLinePosition;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Only 0 takes the corner-based path; every other value, including negatives, takes the
        // second helper.
        if (this.variant == 0) {
            return HorizontalCenterOpticallyKt.d(this.leadingOffset, this.trailingOffset, (CornerBasedShape) this.shape, (MeasureScope) object, (Measurable) object2, (Constraints) object3);
        }
        return HorizontalCenterOpticallyKt.a(this.leadingOffset, this.trailingOffset, (ShapeWithHorizontalCenterOptically) this.shape, (MeasureScope) object, (Measurable) object2, (Constraints) object3);
    }
}
