package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * Transfer function that delegates to one of two Rgb functions, chosen by variant.
 */
public final class RgbTransferFunction2 implements DoubleFunction {
    public RgbTransferFunction2(double value, int i) {
        this.variant = i;
        this.parameter = value;
    }

    @Override
    public final double invoke(double v) {
        // variant 0 uses Rgb.c. Every other value, not just 1, uses Rgb.i. Both get parameter
        // first and then v.
        if (this.variant == 0) {
            return Rgb.c(this.parameter, v);
        }

        return Rgb.i(this.parameter, v);
    }

    public final double parameter;
    public final int variant;
}
