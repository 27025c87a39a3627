/*
 * A two-argument function that holds a UI text, a modifier, an error string resource id and a
 * changed value. When called with a Composer and an int, it forwards all of these to one of three
 * composable functions, chosen by kind. The held values are final and go in the same order to
 * every target, so one instance can be invoked again and again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.helpmodal.HelpModalErrorScreenKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function2;

public final class ErrorModalComposable implements Function2 {
    public final int kind;
    public final int $errorStringResId;
    public final int $$changed;
    public final Modifier modifier;
    public final UiText text;

    public ErrorModalComposable(UiText uiText, Modifier modifier, int errorStringResId, int changed, int kind) {
        this.kind = kind;
        this.text = uiText;
        this.modifier = modifier;
        this.$errorStringResId = errorStringResId;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls a on HelpModalErrorScreenKt and kind 1 calls e on
        // HospitalSpeechUiErrorModalKt. Every other value, negative ones included, falls to c on
        // SpeechUiErrorModalKt.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be an Integer: null fails on unboxing and any other
                // type fails the cast, and the other cases behave the same way.
                int intValue = (Integer) obj2;
                return HelpModalErrorScreenKt.a(this.text, this.modifier, this.$errorStringResId, this.$$changed, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return HospitalSpeechUiErrorModalKt.e(this.text, this.modifier, this.$errorStringResId, this.$$changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SpeechUiErrorModalKt.c(this.text, this.modifier, this.$errorStringResId, this.$$changed, composer, intValue);
            }
        }
    }
}
