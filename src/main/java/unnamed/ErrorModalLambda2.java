/*
 * Implements a two-argument Kotlin function that renders an error modal with a captured icon and
 * modifier. invoke casts its arguments to the current Composer and a boxed int, then forwards
 * everything to one of two static functions: variant 0 selects the hospital version, and every
 * other value selects the senior-care version. The two changed and defaults integers are captured
 * once and passed through unchanged on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;

import kotlin.jvm.functions.Function2;

public final class ErrorModalLambda2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final ImageVector icon;
    public final Modifier modifier;
    /**
     * These two integers are forwarded exactly as captured, alongside the int that arrives with
     * each call, and are not interpreted in this class.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches cast the arguments in the same way, so the variant only decides which
        // static function receives them.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return HospitalSpeechUiErrorModalKt.b(this.icon, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return SpeechUiErrorModalKt.e(this.icon, this.modifier, this.changed, this.defaults, composer2, intValue2);
        }
    }

    public ErrorModalLambda2(ImageVector icon, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
