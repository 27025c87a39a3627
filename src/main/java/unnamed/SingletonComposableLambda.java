/*
 * Bundles many composable entries that take no captured arguments into one Function2, selected by
 * classId. Each invoke casts its first argument to Composer and its second to Integer, passes both
 * on and returns the target's result. The cases are grouped by holder class: patient selection
 * modal 0 to 2, settings modal 3 and 4, speech button UI 5 and 6, speech results 7, speech UI 8,
 * speech UI preview 9, patient selector 10 to 12 and unknown error box 13 to 15. The icon button
 * holder takes 16 onward, and every value past 28 also ends up there.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.button.ComposableSingletons$IconButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.ComposableSingletons$HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.ComposableSingletons$HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.ComposableSingletons$HospitalSpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalSpeechUiPatientSelectorKt;
import de.daldaro.sdk.hospital.ui.ComposableSingletons$HospitalSpeechButtonUIKt;
import de.daldaro.sdk.hospital.ui.ComposableSingletons$HospitalSpeechUIPreviewKt;
import de.daldaro.sdk.hospital.ui.components.ComposableSingletons$HospitalSettingsModalKt;

import kotlin.jvm.functions.Function2;

/**
 * classId is the only field, so instances with the same id can stand in for each other.
 */
public final class SingletonComposableLambda implements Function2 {
    public final int classId;

    /**
     * No range check is made here; any int is accepted and later handled by the switch, with
     * unlisted values going to default.
     */
    public SingletonComposableLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer before the switch, so a non-Composer fails in
        // every case. The extra casts in cases 0 to 2 yield the same object as this local. The
        // Integer stays boxed, so a null second argument reaches the target as it is.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.classId) {
            case 0:
                return ComposableSingletons$HospitalPatientSelectionModalKt.q((Composer) obj, num);
            case 1:
                return ComposableSingletons$HospitalPatientSelectionModalKt.b((Composer) obj, num);
            case 2:
                return ComposableSingletons$HospitalPatientSelectionModalKt.c((Composer) obj, num);
            case 3:
                return ComposableSingletons$HospitalSettingsModalKt.c(composer, num);
            case 4:
                return ComposableSingletons$HospitalSettingsModalKt.b(composer, num);
            case 5:
                return ComposableSingletons$HospitalSpeechButtonUIKt.c(composer, num);
            case 6:
                return ComposableSingletons$HospitalSpeechButtonUIKt.b(composer, num);
            case 7:
                return ComposableSingletons$HospitalSpeechResultsKt.b(composer, num);
            case 8:
                return ComposableSingletons$HospitalSpeechUIKt.b(composer, num);
            case 9:
                return ComposableSingletons$HospitalSpeechUIPreviewKt.b(composer, num);
            case 10:
                return ComposableSingletons$HospitalSpeechUiPatientSelectorKt.a(composer, num);
            case 11:
                return ComposableSingletons$HospitalSpeechUiPatientSelectorKt.b(composer, num);
            case 12:
                return ComposableSingletons$HospitalSpeechUiPatientSelectorKt.c(composer, num);
            case 13:
                return ComposableSingletons$HospitalSpeechUiUnknownErrorBoxKt.a(composer, num);
            case 14:
                return ComposableSingletons$HospitalSpeechUiUnknownErrorBoxKt.d(composer, num);
            case 15:
                return ComposableSingletons$HospitalSpeechUiUnknownErrorBoxKt.c(composer, num);
            case 16:
                // Cases 16 to 28 and the default all call into the same icon button holder class,
                // fourteen entries in all, and the member names follow no order tied to classId.
                return ComposableSingletons$IconButtonKt.A(composer, num);
            case 17:
                return ComposableSingletons$IconButtonKt.p(composer, num);
            case 18:
                return ComposableSingletons$IconButtonKt.q(composer, num);
            case 19:
                return ComposableSingletons$IconButtonKt.t(composer, num);
            case 20:
                return ComposableSingletons$IconButtonKt.G(composer, num);
            case 21:
                return ComposableSingletons$IconButtonKt.x(composer, num);
            case 22:
                return ComposableSingletons$IconButtonKt.E(composer, num);
            case 23:
                return ComposableSingletons$IconButtonKt.a(composer, num);
            case 24:
                return ComposableSingletons$IconButtonKt.j(composer, num);
            case 25:
                return ComposableSingletons$IconButtonKt.b(composer, num);
            case 26:
                return ComposableSingletons$IconButtonKt.B(composer, num);
            case 27:
                return ComposableSingletons$IconButtonKt.f(composer, num);
            case 28:
                return ComposableSingletons$IconButtonKt.I(composer, num);
            // Takes classId 29 and every unlisted value, negatives included, so a bad id never
            // throws here.
            default:
                return ComposableSingletons$IconButtonKt.J(composer, num);
        }
    }
}
