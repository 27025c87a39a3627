/*
 * A no-argument function whose index, fixed at construction, selects one of thirty static
 * no-argument calls on the classes it imports. invoke returns whatever that call returns. Holding
 * only an int, one class can serve as many distinct suppliers, each told apart by its index.
 */
package unnamed;

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormValidation;
import de.daldaro.inferenceservice.models.agent.MessageV1;
import de.daldaro.sdk.components.gate.MicrophonePermissionGatePreviewKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.ktor.http.MimesKt;

import kotlin.jvm.functions.Function0;

public final class ModelFactoryThunk implements Function0 {
    /**
     * Set once by the constructor; no check limits it to the listed cases.
     */
    public final int index;

    public ModelFactoryThunk(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The chosen call runs anew on each invoke; nothing is cached here.
        switch (this.index) {
            // Cases 0 to 2 call MessageComposerKt, and 3 to 8 call the nested MessageV1 message
            // types.
            case 0:
                return MessageComposerKt.m();
            case 1:
                return MessageComposerKt.G();
            case 2:
                return MessageComposerKt.c();
            case 3:
                return MessageV1.Assistant.a();
            case 4:
                return MessageV1.Reasoning.a();
            case 5:
                return MessageV1.System.a();
            case 6:
                return MessageV1.Tool.Call.a();
            case 7:
                return MessageV1.Tool.Result.a();
            case 8:
                return MessageV1.User.a();
            case 9:
                // Cases 9 and 10 each call a single holder class.
                return MicrophonePermissionGatePreviewKt.d();
            case 10:
                return MimesKt.b();
            case 11:
                // Cases 11 to 19 call MobilityInspectionForm and its nested value types, and 20
                // calls the type identifier.
                return MobilityInspectionForm.a();
            case 12:
                return MobilityInspectionForm.DefectValue.c();
            case 13:
                return MobilityInspectionForm.DefectValue.b();
            case 14:
                return MobilityInspectionForm.DefectValue.Details.a();
            case 15:
                return MobilityInspectionForm.DefectValue.ScoredDefect.a();
            case 16:
                return MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect.a();
            case 17:
                return MobilityInspectionForm.MileageValue.b();
            case 18:
                return MobilityInspectionForm.MileageValue.MileageUnit.a();
            case 19:
                return MobilityInspectionForm.NoticeValue.b();
            case 20:
                return MobilityInspectionFormTypeIdentifier.a();
            case 21:
                // Cases 21 to 28 and the default call MobilityInspectionFormValidation and its
                // nested validation types.
                return MobilityInspectionFormValidation.a();
            case 22:
                return MobilityInspectionFormValidation.DefectValidation.b();
            case 23:
                return MobilityInspectionFormValidation.DefectValidation.c();
            case 24:
                return MobilityInspectionFormValidation.DefectValidation.DetailsValidation.a();
            case 25:
                return MobilityInspectionFormValidation.DefectValidation.DetailsValidation.Normal.b();
            case 26:
                return MobilityInspectionFormValidation.MileageValidation.b();
            case 27:
                return MobilityInspectionFormValidation.NoteValidation.b();
            case 28:
                return MobilityInspectionFormValidation.NoticeValidation.b();
            // Every index outside 0 to 28, including 29, negatives and values above 29, lands
            // here, so an unexpected index yields this call's result instead of an error.
            default:
                return MobilityInspectionFormValidation.TireDataAxleValidation.b();
        }
    }
}
