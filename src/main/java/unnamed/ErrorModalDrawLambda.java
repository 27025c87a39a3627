/*
 * Captures drawing parameters: two flags, three floats, a long and two angles. When invoked with a
 * DrawScope, it forwards them to one of two error-modal draw functions,
 * HospitalSpeechUiErrorModalKt.h for index 0 and SpeechUiErrorModalKt.i for any other index.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;

import kotlin.jvm.functions.Function1;

public final class ErrorModalDrawLambda implements Function1 {

    public final boolean enabled;
    public final float width;
    public final float height;
    public final float offsetX;
    public final long color;
    public final boolean filled;
    public final float startAngle;
    public final float sweepAngle;
    public final int switchIndex;

    /**
     * switchIndex comes last here but is stored first; the other parameters keep their order all
     * the way to the draw call.
     */
    public ErrorModalDrawLambda(boolean enabled, float width, float height, float offsetX, long color, boolean filled, float startAngle, float sweepAngle, int switchIndex) {
        this.switchIndex = switchIndex;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.color = color;
        this.filled = filled;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switchIndex;
        // Copying the fields into locals does not change the call: both branches receive the same
        // eight values in constructor order, followed by the DrawScope.
        float sweep = this.sweepAngle;
        boolean isEnabled = this.enabled;
        float w = this.width;
        float h = this.height;
        float x = this.offsetX;
        long drawColor = this.color;
        boolean isFilled = this.filled;
        float start = this.startAngle;
        switch (i) {
            case 0:
                return HospitalSpeechUiErrorModalKt.h(isEnabled, w, h, x, drawColor, isFilled, start, sweep, (DrawScope) obj);
            default:
                return SpeechUiErrorModalKt.i(isEnabled, w, h, x, drawColor, isFilled, start, sweep, (DrawScope) obj);
        }
    }
}
