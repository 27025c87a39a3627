/*
 * Two-argument Kotlin function that runs one of 30 preview or content functions from several UI
 * modules, all with the same held MutableState. The selector fixed at construction picks the
 * target. invoke casts its first argument to Composer and its second to Integer, unboxes the
 * Integer, passes both on with the state and returns the target's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.components.sort.SortButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.ui.previewutils.SpeechUiPreviewControlsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;

import kotlin.jvm.functions.Function2;

public final class PreviewComposableInvoker implements Function2 {
    public final int selector;
    public final MutableState state;

    public PreviewComposableInvoker(MutableState mutableState, int i) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException before any target runs. A null second argument throws
        // NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        MutableState mutableState = this.state;
        // Selectors 0–6 go to SeniorCareSpeechUiPreviewKt, 7–8 to SortButtonKt and 9–17 to
        // SpeechTextEditorKt. Every value outside 0–28 lands in the default VitalFormCardKt.a
        // call.
        switch (i) {
            case 0:
                return SeniorCareSpeechUiPreviewKt.p(mutableState, composer, intValue);
            case 1:
                return SeniorCareSpeechUiPreviewKt.A(mutableState, composer, intValue);
            case 2:
                return SeniorCareSpeechUiPreviewKt.o(mutableState, composer, intValue);
            case 3:
                return SeniorCareSpeechUiPreviewKt.D(mutableState, composer, intValue);
            case 4:
                return SeniorCareSpeechUiPreviewKt.j(mutableState, composer, intValue);
            case 5:
                return SeniorCareSpeechUiPreviewKt.w(mutableState, composer, intValue);
            case 6:
                return SeniorCareSpeechUiPreviewKt.y(mutableState, composer, intValue);
            case 7:
                return SortButtonKt.b(mutableState, composer, intValue);
            case 8:
                return SortButtonKt.e(mutableState, composer, intValue);
            case 9:
                return SpeechTextEditorKt.k(mutableState, composer, intValue);
            case 10:
                return SpeechTextEditorKt.g0(mutableState, composer, intValue);
            case 11:
                return SpeechTextEditorKt.M0(mutableState, composer, intValue);
            case 12:
                return SpeechTextEditorKt.H1(mutableState, composer, intValue);
            case 13:
                return SpeechTextEditorKt.P0(mutableState, composer, intValue);
            case 14:
                return SpeechTextEditorKt.u1(mutableState, composer, intValue);
            case 15:
                return SpeechTextEditorKt.q0(mutableState, composer, intValue);
            case 16:
                return SpeechTextEditorKt.n(mutableState, composer, intValue);
            case 17:
                return SpeechTextEditorKt.c(mutableState, composer, intValue);
            // Selectors 18–19 target SpeechUiButtonArrangementKt, and selector 20 targets
            // SpeechUiPreviewControlsKt.
            case 18:
                return SpeechUiButtonArrangementKt.m(mutableState, composer, intValue);
            case 19:
                return SpeechUiButtonArrangementKt.j(mutableState, composer, intValue);
            case 20:
                return SpeechUiPreviewControlsKt.a(mutableState, composer, intValue);
            // Two classes share the name UrinationFormCardKt. Selectors 21 and 23 use the imported
            // hospital one, while 22 and 24 name the seniorcare one in full because the import
            // already claims the simple name.
            case 21:
                return UrinationFormCardKt.l(mutableState, composer, intValue);
            case 22:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt.l(mutableState, composer, intValue);
            case 23:
                return UrinationFormCardKt.h(mutableState, composer, intValue);
            case 24:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt.b(mutableState, composer, intValue);
            // Selector 25 targets UserSelectorContentKt, and 26–28 plus the default all target
            // VitalFormCardKt. Adding a selector therefore means adding a case above the default
            // rather than changing the default.
            case 25:
                return UserSelectorContentKt.l(mutableState, composer, intValue);
            case 26:
                return VitalFormCardKt.e(mutableState, composer, intValue);
            case 27:
                return VitalFormCardKt.l(mutableState, composer, intValue);
            case 28:
                return VitalFormCardKt.m(mutableState, composer, intValue);
            default:
                return VitalFormCardKt.a(mutableState, composer, intValue);
        }
    }
}
