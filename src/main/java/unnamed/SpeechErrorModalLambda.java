/*
 * Stands in for two speech-error modal composables, one in the hospital package and one in the
 * seniorcare package, which share the same argument list. That list is the message, visibility,
 * cancelability, modifier and two int flags, followed by the Composer and Integer passed to
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function2;

public final class SpeechErrorModalLambda implements Function2 {
    public final int variant;
    public final UiText message;
    public final boolean isVisible;
    public final boolean isCancelable;
    public final Modifier modifier;
    /**
     * changed and defaults are forwarded unchanged in fifth and sixth place.
     */
    public final int changed;
    public final int defaults;

    public SpeechErrorModalLambda(UiText message, boolean isVisible, boolean isCancelable, Modifier modifier,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.message = message;
        this.isVisible = isVisible;
        this.isCancelable = isCancelable;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 picks the hospital modal; any other value, for example 1, picks the seniorcare
        // one.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // A null second argument throws on unboxing.
                int intValue = (Integer) obj2;
                return HospitalSpeechUiErrorModalKt.g(message, isVisible, isCancelable, modifier, changed, defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SpeechUiErrorModalKt.a(message, isVisible, isCancelable, modifier, changed, defaults, composer, intValue);
            }
        }
    }
}
