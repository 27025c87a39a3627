/*
 * Defers an error modal as a Function2 that the Compose runtime calls with a Composer and an
 * Integer. Kind 0 passes the captured text, list, dismiss callback, modifier and two ints to the
 * hospital speech UI helper; any other kind passes the same values to the senior-care one,
 * SpeechUiErrorModalKt.k.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeechErrorModalContent implements Function2 {

    public final int kind;

    public final UiText text;

    public final List items;

    public final Function0 onDismiss;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    public SpeechErrorModalContent(UiText uiText, List list, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.text = uiText;
        this.items = list;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both helpers get the captured values in the same order, so kind alone decides
                // which modal renders; the Integer argument is unboxed and must not be null.
                return HospitalSpeechUiErrorModalKt.a(this.text, this.items, this.onDismiss, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SpeechUiErrorModalKt.k(this.text, this.items, this.onDismiss, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
