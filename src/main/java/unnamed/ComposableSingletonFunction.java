/*
 * Adapts a fixed table of single-argument static functions to Kotlin's Function1. The constructor
 * stores a case index, and each invoke call casts its argument to the type the chosen target takes
 * and returns that target's result unchanged. The targets sit in form card, picker, patient
 * overview, sync modal and settings classes under several packages, so the same simple class name
 * can mean different classes from one case to the next. No state is shared between cases or kept
 * between calls, so one instance keeps the same routing however often it is invoked.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$MobilityDefectFormCardKt;
import de.daldaro.core.mobile.settings.subscreens.models.ComposableSingletons$ModelsContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsAction;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ComposableSingletons$ProcessTaskItemKt;
import de.daldaro.core.mobile.ui.components.patient.ComposableSingletons$PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$NumberPickerModalKt;
import de.daldaro.core.mobile.ui.components.pin.ComposableSingletons$PinDialKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$MultiSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$NoteFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureFormCardSubMeasuresListKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$MedifoxStationaerPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$PointClickCarePainFormCardContentKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction;
import de.daldaro.core.mobile.ui.syncmodal.content.ComposableSingletons$OutgoingContentKt;
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * One instance stands in for a single function, chosen entirely by caseIndex, so callers must pair
 * the index with an argument of the matching type.
 */
public final class ComposableSingletonFunction implements Function1 {
    // Selects which singleton lambda invoke() forwards to.
    public final int caseIndex;

    /**
     * Any int is accepted: values 0 to 28 pick a named case, and every other value, negatives
     * included, falls to the default branch.
     */
    public ComposableSingletonFunction(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast runs before its target is called, so a mismatched argument fails here with
        // ClassCastException, while a null argument passes every cast and reaches the target as
        // null. Example: index 12 with "abc" returns MultiSelectQuestionSlotKt.a("abc"), but index
        // 12 with a Double throws.
        switch (this.caseIndex) {
            case 0:
                return ComposableSingletons$MeasureActionModalKt.f((MeasureAction) obj);
            case 1:
                return ComposableSingletons$MeasureActionModalKt.c((MeasureAction) obj);
            // Cases 0 and 1 use the imported hospital MeasureActionModalKt and hospital
            // MeasureAction. This case names the seniorcare MeasureActionModalKt and the
            // seniorcare MeasureAction by full package, so the two MeasureAction types are not
            // interchangeable.
            case 2:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt.e((de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction) obj);
            // Cases 3 and 4 both take a raw Set; the element types are not checked here.
            case 3:
                return ComposableSingletons$MeasureFormCardSubMeasuresListKt.c((Set) obj);
            case 4:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureFormCardSubMeasuresListKt.b((Set) obj);
            case 5:
                return ComposableSingletons$MedifoxStationaerNutritionFormCardContentKt.c((UpdateUserState.UserNutritionForm.Value.MedifoxStationaer) obj);
            case 6:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.i((UpdateUserState.UserPainForm.Value.MedifoxStationaer) obj);
            case 7:
                return ComposableSingletons$MedifoxStationaerPainFormCardContentKt.j((UpdateUserState.UserPainForm.Value.MedifoxStationaer) obj);
            case 8:
                return ComposableSingletons$MobilityDefectFormCardKt.c((de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserDefectValue) obj);
            case 9:
                return ComposableSingletons$ModelsContentKt.e((ModelsAction) obj);
            case 10:
                return ComposableSingletons$MultiSelectPickerModalKt.i((Set) obj);
            case 11:
                return ComposableSingletons$MultiSelectPickerModalKt.j((Set) obj);
            case 12:
                return ComposableSingletons$MultiSelectQuestionSlotKt.a((String) obj);
            case 13:
                return ComposableSingletons$MultiSelectQuestionSlotKt.b((String) obj);
            // Cases 14 to 16 reach three different NoteFormCardKt classes, seniorcare, hospital
            // and inspection, and each needs its own UpdateUserState type or inspection note
            // value.
            case 14:
                return ComposableSingletons$NoteFormCardKt.e((UpdateUserState) obj);
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$NoteFormCardKt.e((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState) obj);
            case 16:
                return de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoteFormCardKt.b((de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserNoteValue) obj);
            case 17:
                return ComposableSingletons$NoticeFormCardKt.d((de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserNoticeValue) obj);
            // Cases 18 to 20 take a boxed Double; an Integer or Float argument fails the cast, and
            // nothing here converts it.
            case 18:
                return ComposableSingletons$NumberPickerModalKt.a((Double) obj);
            case 19:
                return ComposableSingletons$NumberQuestionSlotKt.a((Double) obj);
            case 20:
                return ComposableSingletons$NumberQuestionSlotKt.f((Double) obj);
            case 21:
                return ComposableSingletons$OutgoingContentKt.b((SyncModalAction) obj);
            case 22:
                return ComposableSingletons$PatientOverviewKt.a((String) obj);
            case 23:
                return ComposableSingletons$PatientOverviewKt.f((String) obj);
            case 24:
                return ComposableSingletons$PatientOverviewKt.c((String) obj);
            case 25:
                return ComposableSingletons$PatientOverviewKt.b((String) obj);
            case 26:
                return ComposableSingletons$PinDialKt.c((Integer) obj);
            case 27:
                return ComposableSingletons$PointClickCarePainFormCardContentKt.c((UpdateUserState.UserPainForm.Value.PointClickCare) obj);
            case 28:
                return ComposableSingletons$ProcessTaskItemKt.t((String) obj);
            // Reached for index 29 and for any index outside 0 to 28, so a bad index does not fail
            // fast but calls ProcessTaskItemKt.c with the argument cast to String.
            default:
                return ComposableSingletons$ProcessTaskItemKt.c((String) obj);
        }
    }
}
