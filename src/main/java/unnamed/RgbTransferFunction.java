/*
 * Adapts an Rgb color space into a double-to-double function; each call passes the stored color
 * space and the input value to a when kind is 0, or to d otherwise.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.kind = i;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        Rgb rgb = this.rgb;
        switch (this.kind) {
            case 0:
                return Rgb.a(rgb, d);
            default:
                return Rgb.d(rgb, d);
        }
    }
}
