/*
 * Implements a two-argument Kotlin function that renders a wavy progress indicator from captured
 * styling values. The colours, the strokes, the gap and the wave amplitude, wavelength and speed
 * are stored at construction. invoke passes them, together with the current Composer and a boxed
 * int, to one of two static functions chosen by the variant.
 */
package unnamed;

import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.jvm.functions.Function2;

public final class WavyProgressLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final Modifier modifier;
    /**
     * Both colours are held as raw long values, the packed form in which Compose colours pass
     * across to Java code.
     */
    public final long color;
    public final long trackColor;
    public final Stroke stroke;
    public final Stroke trackStroke;
    /**
     * The gap, amplitude, wavelength and speed are forwarded in this order as plain floats and are
     * not validated here.
     */
    public final float gap;
    public final float amplitude;
    public final float wavelength;
    public final float speed;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The arguments are cast before the switch because both branches use them, so a wrong
        // argument type fails before either function is called.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Only variant 0 selects the first function, and every other value uses the second with an
        // identical argument list.
        switch (this.variant) {
            case 0:
                return WavyProgressIndicatorKt.e(this.modifier, this.color, this.trackColor, this.stroke, this.trackStroke, this.gap, this.amplitude, this.wavelength, this.speed, this.changed, this.defaults, composer, intValue);
            default:
                return WavyProgressIndicatorKt.j(this.modifier, this.color, this.trackColor, this.stroke, this.trackStroke, this.gap, this.amplitude, this.wavelength, this.speed, this.changed, this.defaults, composer, intValue);
        }
    }

    public WavyProgressLambda(Modifier modifier, long color, long trackColor, Stroke stroke, Stroke trackStroke, float gap, float amplitude, float wavelength, float speed, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.trackStroke = trackStroke;
        this.gap = gap;
        this.amplitude = amplitude;
        this.wavelength = wavelength;
        this.speed = speed;
        this.changed = changed;
        this.defaults = defaults;
    }
}
