/*
 * Adapts one of three composable functions to Kotlin's Function2 callback. It captures a size, a
 * tint, an index and a payload object. invoke passes size, tint, the cast payload, the Composer
 * and the int to the function the index picks. The payload's required type depends on the index.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.Stroke;

import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SpeechUiResidentSelectorKt;

import kotlin.jvm.functions.Function2;

public final class FunctionWidthAdapter implements Function2 {
    /**
     * Must be a Stroke for index 0 or 1 and a Function2 for any other index; a mismatch fails with
     * ClassCastException in invoke.
     */
    public final Object payload;
    public final long tint;
    public final float size;
    public final int index;

    /**
     * The parameter order (tint, size) is the reverse of the argument order used in invoke (size,
     * tint).
     */
    public FunctionWidthAdapter(long tint, float size, int index, Object payload) {
        this.index = index;
        this.size = size;
        this.tint = tint;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int index = this.index;
        Object payload = this.payload;
        Composer composer = (Composer) p0;
        int intValue = ((Integer) p1);
        switch (index) {
            case 0:
                return HospitalSpeechUiPatientSelectorKt.d(size, tint, (Stroke) payload, composer, intValue);
            case 1:
                return SpeechUiResidentSelectorKt.d(size, tint, (Stroke) payload, composer, intValue);
            default:
                return TooltipKt.f(size, tint, (Function2) payload, composer, intValue);
        }
    }
}
