/*
 * Lets one Function2 class stand in for thirty Compose singleton lambdas, picked by a number.
 * invoke casts its two arguments to a Composer and a boxed Integer and passes both, unchanged, to
 * the target that variant selects. The variant is fixed at construction and read on every call, so
 * an instance always routes to the same target. The targets come from the inspection speech UI and
 * its result view, the settings label value row, the labeled check box, the empty list, the
 * Material 3 list item, manual registration and the measure modal singletons.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ListItemKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ComposableSingletons$ManualRegistrationContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.ComposableSingletons$InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ComposableSingletons$InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ListEmptyKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$LabelValueRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$LabeledCheckBoxKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonDispatcher2 implements Function2 {
    // Selects which composable singleton is invoked.
    public final int variant;

    /**
     * No range check is made. 29 maps to the last measure modal target, and so does any negative
     * number or anything above 29, because default catches every value outside 0 to 28.
     */
    public ComposableSingletonDispatcher2(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException here. A null second argument passes the cast and reaches the target
        // as null.
        Composer composer = (Composer) composerObj;
        Integer num = (Integer) changedObj;
        // Each instance keeps its variant as a plain number, so renumbering these cases changes
        // which target every existing instance reaches. Adding a target under a fresh number
        // leaves the others as they are.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$InspectionSpeechUIKt.progressIndicatorPreview(composer, num);
            case 1:
                return ComposableSingletons$InspectionSpeechUIKt.inspectionSpeechPreviewError(composer, num);
            case 2:
                return ComposableSingletons$InspectionSpeechUIKt.surfacePreviewError(composer, num);
            case 3:
                return ComposableSingletons$InspectionSpeechUIKt.inspectionSpeechPreviewResults(composer, num);
            case 4:
                return ComposableSingletons$InspectionSpeechUIKt.surfacePreviewResults(composer, num);
            case 5:
                return ComposableSingletons$InspectionSpeechUIResultViewKt.ResultButtonsPreview(composer, num);
            case 6:
                return ComposableSingletons$InspectionSpeechUIResultViewKt.ResultButtonsPreviewSurface(composer, num);
            case 7:
                return ComposableSingletons$LabelValueRowKt.LabelValueRowPreview(composer, num);
            case 8:
                return ComposableSingletons$LabeledCheckBoxKt.previewContent(composer, num);
            case 9:
                return ComposableSingletons$ListEmptyKt.actionButton(composer, num);
            case 10:
                return ComposableSingletons$ListEmptyKt.listEmptyWithAction(composer, num);
            case 11:
                return ComposableSingletons$ListEmptyKt.listEmptySurfaceWithAction(composer, num);
            case 12:
                return ComposableSingletons$ListEmptyKt.actionButtonSecondary(composer, num);
            case 13:
                return ComposableSingletons$ListEmptyKt.listEmptyNoActionContent(composer, num);
            case 14:
                return ComposableSingletons$ListEmptyKt.listEmptySurfaceNoAction(composer, num);
            // Cases 15 to 18 reach the Material 3 list item singletons in the order c, a, d, b,
            // not in alphabetical order.
            case 15:
                return ComposableSingletons$ListItemKt.c(composer, num);
            case 16:
                return ComposableSingletons$ListItemKt.a(composer, num);
            case 17:
                return ComposableSingletons$ListItemKt.d(composer, num);
            case 18:
                return ComposableSingletons$ListItemKt.b(composer, num);
            case 19:
                return ComposableSingletons$ManualRegistrationContentKt.idleContent(composer, num);
            case 20:
                return ComposableSingletons$ManualRegistrationContentKt.idleSurface(composer, num);
            case 21:
                return ComposableSingletons$ManualRegistrationContentKt.registeringContent(composer, num);
            case 22:
                return ComposableSingletons$ManualRegistrationContentKt.registeringSurface(composer, num);
            case 23:
                return ComposableSingletons$ManualRegistrationContentKt.errorContent(composer, num);
            case 24:
                return ComposableSingletons$ManualRegistrationContentKt.errorSurface(composer, num);
            // 25 and 26 use the hospital measure modal class imported above. 27, 28 and default
            // name the senior care class of the same simple name by its full path, because only
            // one of the two can be imported.
            case 25:
                return ComposableSingletons$MeasureActionModalKt.MeasureActionModalEmptySetPreview(composer, num);
            case 26:
                return ComposableSingletons$MeasureActionModalKt.MeasureActionModalPreview(composer, num);
            case 27:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt.measureModalContent(composer, num);
            case 28:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt.measureModalSurface(composer, num);
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt.measureModalEmptyContent(composer, num);
        }
    }
}
