/*
 * A single Function2 class dispatches Compose content lambdas for measure, nutrition and pain form
 * cards, message boxes and microphone permission screens. The int kind chosen at construction
 * selects one of thirty composable-singleton targets. invoke forwards the cast Composer and the
 * Integer argument to that target and returns its result unchanged. Two packages contain classes
 * with the same simple names, so some cases use fully qualified names to reach the hospital
 * variants.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.messagebox.ComposableSingletons$MessageBoxKt;
import de.daldaro.core.mobile.ui.components.messagebox.ComposableSingletons$MessageBoxShapeKt;
import de.daldaro.core.mobile.ui.permission.ComposableSingletons$MicrophonePermissionRationaleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureFormCardSubMeasuresListKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$MedifoxStationaerPainFormCardContentKt;
import de.daldaro.sdk.components.gate.ComposableSingletons$MicrophonePermissionGatePreviewKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsFormsLambda implements Function2 {
    /**
     * The only state of an instance, fixed at construction, so an instance always calls the same
     * target.
     */
    public final int kind;

    public ComposableSingletonsFormsLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cast up front for every kind, so a second argument that is not an Integer fails with
        // ClassCastException before the switch runs.
        Integer num = (Integer) obj2;
        // Kinds 0 to 5 alternate between packages: even kinds use the imported senior-care measure
        // classes, and odd kinds use the same-named hospital classes. For example, kind 2 calls
        // senior-care SubMeasuresList a, while kind 5 calls hospital SubMeasuresList a.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$MeasureFormCardHeaderKt.a((Composer) obj, num);
            case 1:
                // A fully qualified name is needed here because the import already binds
                // MeasureFormCardHeaderKt to the senior-care package.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureFormCardHeaderKt.b((Composer) obj, num);
            case 2:
                return ComposableSingletons$MeasureFormCardSubMeasuresListKt.a((Composer) obj, num);
            case 3:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureFormCardSubMeasuresListKt.c((Composer) obj, num);
            case 4:
                return ComposableSingletons$MeasureFormCardSubMeasuresListKt.b((Composer) obj, num);
            case 5:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureFormCardSubMeasuresListKt.a((Composer) obj, num);
            case 6:
                return ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt.d((Composer) obj, num);
            case 7:
                return ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt.b((Composer) obj, num);
            case 8:
                return ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt.a((Composer) obj, num);
            case 9:
                // Kinds 6 to 9 all use the nutrition singleton class, in the order d, b, a, e, so
                // the kind number does not follow the member letter.
                return ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt.e((Composer) obj, num);
            case 10:
                // Kinds 10 to 17 cover the pain singleton class in the order a, c, e, g, f, b, h,
                // d.
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.a((Composer) obj, num);
            case 11:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.c((Composer) obj, num);
            case 12:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.e((Composer) obj, num);
            case 13:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.g((Composer) obj, num);
            case 14:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.f((Composer) obj, num);
            case 15:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.b((Composer) obj, num);
            case 16:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.h((Composer) obj, num);
            case 17:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.d((Composer) obj, num);
            case 18:
                return ComposableSingletons$MessageBoxKt.c((Composer) obj, num);
            case 19:
                return ComposableSingletons$MessageBoxKt.d((Composer) obj, num);
            case 20:
                return ComposableSingletons$MessageBoxKt.b((Composer) obj, num);
            case 21:
                return ComposableSingletons$MessageBoxKt.a((Composer) obj, num);
            case 22:
                return ComposableSingletons$MessageBoxShapeKt.b((Composer) obj, num);
            case 23:
                return ComposableSingletons$MessageBoxShapeKt.a((Composer) obj, num);
            case 24:
                return ComposableSingletons$MessageBoxShapeKt.e((Composer) obj, num);
            case 25:
                return ComposableSingletons$MessageBoxShapeKt.c((Composer) obj, num);
            case 26:
                return ComposableSingletons$MessageBoxShapeKt.d((Composer) obj, num);
            case 27:
                return ComposableSingletons$MessageBoxShapeKt.f((Composer) obj, num);
            case 28:
                // Kind 28 is the last explicit case, and it is the only one that goes to the
                // MicrophonePermissionGatePreview class.
                return ComposableSingletons$MicrophonePermissionGatePreviewKt.a((Composer) obj, num);
            // Any kind other than 0 to 28 falls here and calls the rationale singleton b, so an
            // out-of-range kind does not throw.
            default:
                return ComposableSingletons$MicrophonePermissionRationaleKt.b((Composer) obj, num);
        }
    }
}
