/*
 * Draw callback that takes a Compose DrawScope and hands it, with a stored packed color long and a
 * Stroke, to one of two selector drawing functions: the hospital patient selector for variant 0
 * and the seniorcare resident selector for every other value.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SpeechUiResidentSelectorKt;

import kotlin.jvm.functions.Function1;

public final class DrawStrokeFunction implements Function1 {
    public final int variant;
    public final long colorArgb;
    public final Stroke stroke;

    public DrawStrokeFunction(long colorArgb, Stroke stroke, int variant) {
        this.variant = variant;
        this.colorArgb = colorArgb;
        this.stroke = stroke;
    }

    @Override
    public final Object invoke(Object drawScope) {
        switch (this.variant) {
            case 0:
                // The argument is cast to DrawScope, so any other type raises ClassCastException.
                return HospitalSpeechUiPatientSelectorKt.f(this.colorArgb, this.stroke, (DrawScope) drawScope);
            default:
                return SpeechUiResidentSelectorKt.g(this.colorArgb, this.stroke, (DrawScope) drawScope);
        }
    }
}
