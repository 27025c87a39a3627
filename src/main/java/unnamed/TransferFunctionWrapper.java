/*
 * A DoubleFunction that applies one of eight Rgb.Companion functions to its input together with
 * the stored TransferParameters. The function is chosen by the type given at construction, so one
 * class can serve for several parameter-driven double functions.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunctionWrapper implements DoubleFunction {
    public final int type;
    public final TransferParameters parameters;

    public TransferFunctionWrapper(TransferParameters parameters, int i) {
        this.type = i;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double d) {
        switch (this.type) {
            case 0:
                return Rgb.Companion.a(this.parameters, d);
            case 1:
                return Rgb.Companion.d(this.parameters, d);
            case 2:
                return Rgb.Companion.b(this.parameters, d);
            case 3:
                return Rgb.Companion.g(this.parameters, d);
            case 4:
                return Rgb.Companion.f(this.parameters, d);
            case 5:
                return Rgb.Companion.e(this.parameters, d);
            case 6:
                return Rgb.Companion.h(this.parameters, d);
            default:
                return Rgb.Companion.c(this.parameters, d);
        }
    }
}
